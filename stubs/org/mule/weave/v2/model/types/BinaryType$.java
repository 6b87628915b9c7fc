// Stand-in for the script runtime's type model: the Binary type.
package org.mule.weave.v2.model.types;

public final class BinaryType$ extends SimpleType {
   public static final BinaryType$ MODULE$ = new BinaryType$();

   private BinaryType$() {
      super("Binary");
   }
}
