// Stand-in for the script runtime's type model: the TimeZone type.
package org.mule.weave.v2.model.types;

public final class TimeZoneType$ extends SimpleType {
   public static final TimeZoneType$ MODULE$ = new TimeZoneType$();

   private TimeZoneType$() {
      super("TimeZone");
   }
}
