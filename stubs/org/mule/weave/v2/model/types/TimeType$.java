// Stand-in for the script runtime's type model: the Time type.
package org.mule.weave.v2.model.types;

public final class TimeType$ extends SimpleType {
   public static final TimeType$ MODULE$ = new TimeType$();

   private TimeType$() {
      super("Time");
   }
}
