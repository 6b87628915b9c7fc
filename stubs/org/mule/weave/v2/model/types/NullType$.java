// Stand-in for the script runtime's type model: the Null type.
package org.mule.weave.v2.model.types;

public final class NullType$ extends SimpleType {
   public static final NullType$ MODULE$ = new NullType$();

   private NullType$() {
      super("Null");
   }
}
