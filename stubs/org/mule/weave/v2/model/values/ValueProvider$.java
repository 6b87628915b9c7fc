// Stand-in for the script runtime's value model: the factory of providers of a fixed value.
package org.mule.weave.v2.model.values;

public final class ValueProvider$ {
   public static final ValueProvider$ MODULE$ = new ValueProvider$();

   private ValueProvider$() {
   }

   public ValueProvider apply(Value value) {
      return ctx -> value;
   }
}
