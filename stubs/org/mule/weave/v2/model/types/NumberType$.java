// Stand-in for the script runtime's type model: the Number type.
package org.mule.weave.v2.model.types;

public final class NumberType$ extends SimpleType {
   public static final NumberType$ MODULE$ = new NumberType$();

   private NumberType$() {
      super("Number");
   }
}
