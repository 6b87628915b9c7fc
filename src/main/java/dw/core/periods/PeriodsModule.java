/*
 * Builds dw::core::Periods on Core as import 0 and Runtime as import 1, both shared instances from
 * load.
 */
package dw.core.periods;

import dw.Module;
import dw.core.CoreModule;
import dw.runtime.RuntimeModule;

/** dw::core::Periods (imports 0 dw::Core, 1 dw::Runtime): the classes of this package, at the slots the code reads. */
public class PeriodsModule extends Module {
   public PeriodsModule() {
      super(Module.load(CoreModule.class).frame(), Module.load(RuntimeModule.class).frame());
      define(2, "duration", new DurationFunction1(frame()));
      define(7, "days", new DaysFunction5(frame()));
      define(9, "period", new PeriodFunction2(frame()));
      // Free names skip pinned 2: hours 0, minutes 1, months 3, seconds 4, years 5.
      define("hours", new HoursFunction6(frame()));
      define("minutes", new MinutesFunction7(frame()));
      define("months", new MonthsFunction4(frame()));
      define("seconds", new SecondsFunction8(frame()));
      define("years", new YearsFunction3(frame()));
   }
}
