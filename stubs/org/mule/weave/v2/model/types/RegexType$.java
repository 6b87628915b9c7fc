// Stand-in for the script runtime's type model: the Regex type.
package org.mule.weave.v2.model.types;

public final class RegexType$ extends SimpleType {
   public static final RegexType$ MODULE$ = new RegexType$();

   private RegexType$() {
      super("Regex");
   }
}
