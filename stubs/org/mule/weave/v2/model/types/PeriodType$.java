// Stand-in for the script runtime's type model: the Period type.
package org.mule.weave.v2.model.types;

public final class PeriodType$ extends SimpleType {
   public static final PeriodType$ MODULE$ = new PeriodType$();

   private PeriodType$() {
      super("Period");
   }
}
