// Stand-in for the script runtime's value model: the factory of the names that selectors take.
package org.mule.weave.v2.model.values;

public final class NameValue$ {
   public static final NameValue$ MODULE$ = new NameValue$();

   private NameValue$() {
   }

   public KeyValue apply(String name) {
      return new KeyValue(name);
   }
}
