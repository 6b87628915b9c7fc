// Stand-in for the script runtime's type model: the Range type.
package org.mule.weave.v2.model.types;

public final class RangeType$ extends SimpleType {
   public static final RangeType$ MODULE$ = new RangeType$();

   private RangeType$() {
      super("Range");
   }
}
