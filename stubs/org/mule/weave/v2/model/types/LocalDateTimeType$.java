// Stand-in for the script runtime's type model: the LocalDateTime type.
package org.mule.weave.v2.model.types;

public final class LocalDateTimeType$ extends SimpleType {
   public static final LocalDateTimeType$ MODULE$ = new LocalDateTimeType$();

   private LocalDateTimeType$() {
      super("LocalDateTime");
   }
}
