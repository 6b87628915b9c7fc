// Stand-in for the script runtime's value model: the two boolean values.
package org.mule.weave.v2.model.values;

public final class BooleanValue$ {
   public static final BooleanValue$ MODULE$ = new BooleanValue$();
   private static final BooleanValue TRUE = new BooleanValue(true);
   private static final BooleanValue FALSE = new BooleanValue(false);

   private BooleanValue$() {
   }

   public BooleanValue TRUE_BOOL() {
      return TRUE;
   }

   public BooleanValue FALSE_BOOL() {
      return FALSE;
   }

   public BooleanValue apply(boolean value) {
      return value ? TRUE : FALSE;
   }
}
