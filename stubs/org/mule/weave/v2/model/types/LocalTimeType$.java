// Stand-in for the script runtime's type model: the LocalTime type.
package org.mule.weave.v2.model.types;

public final class LocalTimeType$ extends SimpleType {
   public static final LocalTimeType$ MODULE$ = new LocalTimeType$();

   private LocalTimeType$() {
      super("LocalTime");
   }
}
