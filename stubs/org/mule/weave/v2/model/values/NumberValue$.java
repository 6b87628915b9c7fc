// Stand-in for the script runtime's value model: the factory of NumberValues.
package org.mule.weave.v2.model.values;

public final class NumberValue$ {
   public static final NumberValue$ MODULE$ = new NumberValue$();

   private NumberValue$() {
   }

   public NumberValue apply(org.mule.weave.v2.model.values.math.Number value) {
      return new NumberValue(value);
   }
}
