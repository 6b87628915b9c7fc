// Stand-in for the script runtime's type model: the DateTime type.
package org.mule.weave.v2.model.types;

public final class DateTimeType$ extends SimpleType {
   public static final DateTimeType$ MODULE$ = new DateTimeType$();

   private DateTimeType$() {
      super("DateTime");
   }
}
