// Stand-in for the script runtime's type model: the LocalDate type.
package org.mule.weave.v2.model.types;

public final class LocalDateType$ extends SimpleType {
   public static final LocalDateType$ MODULE$ = new LocalDateType$();

   private LocalDateType$() {
      super("LocalDate");
   }
}
