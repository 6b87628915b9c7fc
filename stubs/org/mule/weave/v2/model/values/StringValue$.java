// Stand-in for the script runtime's value model: the factory of StringValues.
package org.mule.weave.v2.model.values;

public final class StringValue$ {
   public static final StringValue$ MODULE$ = new StringValue$();

   private StringValue$() {
   }

   public StringValue apply(String value) {
      return new StringValue(value);
   }
}
