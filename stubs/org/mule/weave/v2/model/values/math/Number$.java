// Stand-in for the script runtime's number model: the factory of numbers from their text.
package org.mule.weave.v2.model.values.math;

import java.math.BigDecimal;

public final class Number$ {
   public static final Number$ MODULE$ = new Number$();

   private Number$() {
   }

   public Number apply(String text) {
      return new Number(new BigDecimal(text));
   }
}
