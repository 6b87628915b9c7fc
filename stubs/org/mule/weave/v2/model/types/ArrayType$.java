// Stand-in for the script runtime's type model: the Array type.
package org.mule.weave.v2.model.types;

public final class ArrayType$ extends SimpleType {
   public static final ArrayType$ MODULE$ = new ArrayType$();

   private ArrayType$() {
      super("Array");
   }

   /** A range is an array of numbers. */
   public boolean isAssignableFrom(Type other) {
      return other == this || other == RangeType$.MODULE$;
   }
}
