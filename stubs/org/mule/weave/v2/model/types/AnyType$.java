// Stand-in for the script runtime's type model: the Any type.
package org.mule.weave.v2.model.types;

public final class AnyType$ extends SimpleType {
   public static final AnyType$ MODULE$ = new AnyType$();

   private AnyType$() {
      super("Any");
   }

   public boolean isAssignableFrom(Type other) {
      return true;
   }
}
