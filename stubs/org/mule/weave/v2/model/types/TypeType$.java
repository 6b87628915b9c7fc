// Stand-in for the script runtime's type model: the Type type.
package org.mule.weave.v2.model.types;

public final class TypeType$ extends SimpleType {
   public static final TypeType$ MODULE$ = new TypeType$();

   private TypeType$() {
      super("Type");
   }
}
