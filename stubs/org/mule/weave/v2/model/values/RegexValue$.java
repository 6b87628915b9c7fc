// Stand-in for the script runtime's value model: the factory of RegexValues.
package org.mule.weave.v2.model.values;

public final class RegexValue$ {
   public static final RegexValue$ MODULE$ = new RegexValue$();

   private RegexValue$() {
   }

   public RegexValue apply(String value) {
      return new RegexValue(value);
   }
}
