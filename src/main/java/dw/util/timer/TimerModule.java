/*
 * Builds the dw::util::Timer frame over dw::Core's frame; every function except toMilliseconds,
 * which is built without one, receives this module's frame.
 */
package dw.util.timer;

import dw.Module;
import dw.core.CoreModule;

/** dw::util::Timer (imports 0 dw::Core, whose now it reads). */
public class TimerModule extends Module {
   public TimerModule() {
      super(Module.load(CoreModule.class).frame());
      define(0, "time", new TimeFunction4(frame()));
      define(7, "toMilliseconds", new ToMillisecondsFunction2());
      define("currentMilliseconds", new CurrentMillisecondsFunction1(frame()));
      define("duration", new DurationFunction3(frame()));
   }
}
