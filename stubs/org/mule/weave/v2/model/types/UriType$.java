// Stand-in for the script runtime's type model: the Uri type.
package org.mule.weave.v2.model.types;

public final class UriType$ extends SimpleType {
   public static final UriType$ MODULE$ = new UriType$();

   private UriType$() {
      super("Uri");
   }
}
