// Stand-in for the script runtime's type model: the Boolean type.
package org.mule.weave.v2.model.types;

public final class BooleanType$ extends SimpleType {
   public static final BooleanType$ MODULE$ = new BooleanType$();

   private BooleanType$() {
      super("Boolean");
   }
}
