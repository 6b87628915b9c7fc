/*
 * Builds the dw::util::Coercions frame, placing the overloaded conversions at fixed slots and the
 * rest at free ones. Where a name has several overloads, they are all passed together in one
 * define call.
 */
package dw.util.coercions;

import dw.Module;
import dw.core.CoreModule;
import dw.runtime.RuntimeModule;

/** dw::util::Coercions (imports 0 dw::Core, 1 dw::Runtime): the classes of this package at the slots the code reads. */
public class CoercionsModule extends Module {
   public CoercionsModule() {
      super(Module.load(CoreModule.class).frame(), Module.load(RuntimeModule.class).frame());
      // In each fixed-slot group only the first overload receives the frame; the later overloads
      // are built with no frame at all.
      define(8, "toLocalTime", new ToLocalTimeFunction43(frame()), new ToLocalTimeFunction46());
      define(16, "toTime", new ToTimeFunction37(frame()), new ToTimeFunction40());
      define(19, "toDate", new ToDateFunction31(frame()), new ToDateFunction34());
      define(22, "toLocalDateTime", new ToLocalDateTimeFunction25(frame()), new ToLocalDateTimeFunction28());
      // toDateTime and toNumber take three and four overloads in their slots, and each group again
      // lists the frame-aware one first.
      define(25, "toDateTime", new ToDateTimeFunction18(frame()), new ToDateTimeFunction21(), new ToDateTimeFunction22());
      define(30, "toNumber", new ToNumberFunction10(frame()), new ToNumberFunction13(), new ToNumberFunction14(), new ToNumberFunction15());
      define("toArray", new ToArrayFunction6(frame()));
      define("toBinary", new ToBinaryFunction52());
      define("toBoolean", new ToBooleanFunction49());
      define("toDateOrNull", new ToDateOrNullFunction29(frame()));
      define("toDateTimeOrNull", new ToDateTimeOrNullFunction16(frame()));
      define("toLocalDateTimeOrNull", new ToLocalDateTimeOrNullFunction23(frame()));
      define("toLocalTimeOrNull", new ToLocalTimeOrNullFunction41(frame()));
      define("toNumberOrNull", new ToNumberOrNullFunction8(frame()));
      define("toPeriod", new ToPeriodFunction47());
      define("toRegex", new ToRegexFunction48());
      // toString is the one name here whose frame-aware overload comes last rather than first.
      define("toString", new ToStringFunction1(), new ToStringFunction2(), new ToStringFunction3(), new ToStringFunction4(), new ToStringFunction5(frame()));
      define("toTimeOrNull", new ToTimeOrNullFunction35(frame()));
      define("toTimeZone", new ToTimeZoneFunction50());
      define("toUri", new ToUriFunction51());
   }
}
