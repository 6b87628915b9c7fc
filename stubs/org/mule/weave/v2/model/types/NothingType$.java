// Stand-in for the script runtime's type model: the Nothing type.
package org.mule.weave.v2.model.types;

public final class NothingType$ extends SimpleType {
   public static final NothingType$ MODULE$ = new NothingType$();

   private NothingType$() {
      super("Nothing");
   }

   public boolean isAssignableFrom(Type other) {
      return false;
   }
}
