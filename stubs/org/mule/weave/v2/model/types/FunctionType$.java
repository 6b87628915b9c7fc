// Stand-in for the script runtime's type model: the Function type.
package org.mule.weave.v2.model.types;

public final class FunctionType$ extends SimpleType {
   public static final FunctionType$ MODULE$ = new FunctionType$();

   private FunctionType$() {
      super("Function");
   }
}
