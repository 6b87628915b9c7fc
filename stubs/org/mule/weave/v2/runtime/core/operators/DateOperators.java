// Stand-in for the script runtime's operators on the date, time and period values: the selectors of their
// parts, + and - of a period, - between two dates or times, and * of a period by a number.
package org.mule.weave.v2.runtime.core.operators;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Period;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.LocalDateTimeValue;
import org.mule.weave.v2.model.values.LocalDateValue;
import org.mule.weave.v2.model.values.LocalTimeValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TimeValue;
import org.mule.weave.v2.model.values.TimeZoneValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/**
 * A period is its date part (years, months, days) and its time part (a duration): a date moves by both,
 * whole days of the time part only; a time of day by the time part only. dayOfWeek counts from Monday 1
 * to Sunday 7. A part that a value does not have is not selected, so the selection fails.
 */
public final class DateOperators {
   private DateOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("Value Selector", DateOperators::select);
      dispatch.register("+", (l, r, ctx) -> l instanceof PeriodValue ? shift(r, (PeriodValue) l, 1) : r instanceof PeriodValue ? shift(l, (PeriodValue) r, 1) : null);
      dispatch.register("-", (l, r, ctx) -> r instanceof PeriodValue ? shift(l, (PeriodValue) r, -1) : between(r, l));
      dispatch.register("*", (l, r, ctx) -> l instanceof PeriodValue && r instanceof NumberValue ? times((PeriodValue) l, Values.decimal(r, ctx))
            : r instanceof PeriodValue && l instanceof NumberValue ? times((PeriodValue) r, Values.decimal(l, ctx)) : null);
   }

   private static Value select(Value value, Value name, EvaluationContext ctx) {
      if (!(name instanceof KeyValue || name instanceof StringValue)) {
         return null;
      }
      String part = Values.text(name, ctx);
      if (value instanceof PeriodValue) {
         Period period = ((PeriodValue) value).period();
         Duration duration = ((PeriodValue) value).duration();
         switch (part) {
            case "years": return Values.number(period.getYears());
            case "months": return Values.number(period.getMonths());
            case "days": return Values.number(period.getDays());
            case "hours": return Values.number(duration.toHours());
            case "minutes": return Values.number(duration.toMinutesPart());
            case "seconds": return Values.number(BigDecimal.valueOf(duration.toSecondsPart()).add(BigDecimal.valueOf(duration.toNanosPart(), 9)).stripTrailingZeros());
            default: return null;
         }
      }
      TemporalAccessor temporal = value instanceof LocalDateValue ? ((LocalDateValue) value).value()
            : value instanceof LocalDateTimeValue ? ((LocalDateTimeValue) value).value()
            : value instanceof LocalTimeValue ? ((LocalTimeValue) value).value()
            : value instanceof TimeValue ? ((TimeValue) value).value()
            : value instanceof DateTimeValue ? ((DateTimeValue) value).value() : null;
      if (temporal == null) {
         return null;
      }
      switch (part) {
         case "year": return field(temporal, ChronoField.YEAR);
         case "month": return field(temporal, ChronoField.MONTH_OF_YEAR);
         case "day": return field(temporal, ChronoField.DAY_OF_MONTH);
         case "dayOfWeek": return field(temporal, ChronoField.DAY_OF_WEEK);
         case "dayOfYear": return field(temporal, ChronoField.DAY_OF_YEAR);
         case "hour": return field(temporal, ChronoField.HOUR_OF_DAY);
         case "minutes": return field(temporal, ChronoField.MINUTE_OF_HOUR);
         case "seconds": return field(temporal, ChronoField.SECOND_OF_MINUTE);
         case "timezone":
            return value instanceof DateTimeValue ? new TimeZoneValue(((DateTimeValue) value).value().getZone())
                  : value instanceof TimeValue ? new TimeZoneValue(((TimeValue) value).value().getOffset()) : null;
         default: return null;
      }
   }

   private static Value field(TemporalAccessor temporal, ChronoField field) {
      return temporal.isSupported(field) ? Values.number(temporal.getLong(field)) : null;
   }

   /** The value moved by the period, forwards (1) or backwards (-1). */
   private static Value shift(Value value, PeriodValue by, int sign) {
      Period period = sign > 0 ? by.period() : by.period().negated();
      Duration duration = sign > 0 ? by.duration() : by.duration().negated();
      if (value instanceof LocalDateValue) {
         return new LocalDateValue(((LocalDateValue) value).value().plus(period).plusDays(duration.toDays()));
      }
      if (value instanceof LocalDateTimeValue) {
         return new LocalDateTimeValue(((LocalDateTimeValue) value).value().plus(period).plus(duration));
      }
      if (value instanceof DateTimeValue) {
         return new DateTimeValue(((DateTimeValue) value).value().plus(period).plus(duration));
      }
      if (value instanceof LocalTimeValue) {
         return new LocalTimeValue(((LocalTimeValue) value).value().plus(duration));
      }
      if (value instanceof TimeValue) {
         return new TimeValue(((TimeValue) value).value().plus(duration));
      }
      return null;
   }

   /** What goes from one date or time to a later one: between two dates a Period, else a duration. */
   private static Value between(Value from, Value to) {
      if (from instanceof LocalDateValue && to instanceof LocalDateValue) {
         return new PeriodValue(Period.between(((LocalDateValue) from).value(), ((LocalDateValue) to).value()), Duration.ZERO);
      }
      Duration duration = null;
      if (from instanceof LocalDateTimeValue && to instanceof LocalDateTimeValue) {
         duration = Duration.between(((LocalDateTimeValue) from).value(), ((LocalDateTimeValue) to).value());
      } else if (from instanceof DateTimeValue && to instanceof DateTimeValue) {
         duration = Duration.between(((DateTimeValue) from).value(), ((DateTimeValue) to).value());
      } else if (from instanceof LocalTimeValue && to instanceof LocalTimeValue) {
         duration = Duration.between(((LocalTimeValue) from).value(), ((LocalTimeValue) to).value());
      } else if (from instanceof TimeValue && to instanceof TimeValue) {
         duration = Duration.between(((TimeValue) from).value(), ((TimeValue) to).value());
      }
      return duration == null ? null : new PeriodValue(Period.ZERO, duration);
   }

   /** The date part takes whole factors only; the time part is scaled to the nanosecond. */
   private static Value times(PeriodValue value, BigDecimal factor) {
      Period period = value.period().isZero() ? Period.ZERO : value.period().multipliedBy(factor.intValueExact());
      BigDecimal nanos = new BigDecimal(value.duration().toNanos()).multiply(factor).setScale(0, RoundingMode.HALF_UP);
      return new PeriodValue(period, Duration.ofNanos(nanos.longValueExact()));
   }
}
