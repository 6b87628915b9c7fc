/*
 * Builds dw::core::Dates over three imports whose positions its functions rely on: Core 0, Periods
 * 1, Runtime 2. Loading Periods reuses the same Core and Runtime instances, so every module shares
 * one frame per imported module.
 */
package dw.core.dates;

import dw.Module;
import dw.core.CoreModule;
import dw.core.periods.PeriodsModule;
import dw.runtime.RuntimeModule;

/** dw::core::Dates (imports 0 dw::Core, 1 dw::core::Periods, 2 dw::Runtime): the classes of this package, at the slots the code reads. */
public class DatesModule extends Module {
   public DatesModule() {
      // The argument order fixes the import numbers, so reordering these would change what the
      // functions read at each import.
      super(Module.load(CoreModule.class).frame(), Module.load(PeriodsModule.class).frame(), Module.load(RuntimeModule.class).frame());
      define(48, "today", new TodayFunction1(frame()));
      // Only 48 is pinned, so the ten free names fill 0 to 9 in the order written.
      define("atBeginningOfDay", new AtBeginningOfDayFunction31(frame()));
      define("atBeginningOfHour", new AtBeginningOfHourFunction27(frame()), new AtBeginningOfHourFunction28(frame()), new AtBeginningOfHourFunction29(frame()), new AtBeginningOfHourFunction30(frame()));
      define("atBeginningOfMonth", new AtBeginningOfMonthFunction32(frame()), new AtBeginningOfMonthFunction33(frame()));
      define("atBeginningOfWeek", new AtBeginningOfWeekFunction34(frame()), new AtBeginningOfWeekFunction35(frame()));
      define("atBeginningOfYear", new AtBeginningOfYearFunction36(frame()), new AtBeginningOfYearFunction37(frame()));
      define("date", new DateFunction4(frame()));
      define("dateTime", new DateTimeFunction7(frame()));
      define("localDateTime", new LocalDateTimeFunction13(frame()));
      define("tomorrow", new TomorrowFunction3(frame()));
      define("yesterday", new YesterdayFunction2(frame()));
   }
}
