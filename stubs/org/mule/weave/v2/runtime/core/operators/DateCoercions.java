// Stand-in for the script runtime's as operator between the date, time, period and time zone values and
// String, with the schema properties format (a date-time pattern) and locale (a language tag), and from a
// DateTime, LocalDateTime or Time to the types that keep a part of it.
package org.mule.weave.v2.runtime.core.operators;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.LocalTimeType$;
import org.mule.weave.v2.model.types.PeriodType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.TimeType$;
import org.mule.weave.v2.model.types.TimeZoneType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.LocalDateTimeValue;
import org.mule.weave.v2.model.values.LocalDateValue;
import org.mule.weave.v2.model.values.LocalTimeValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TimeValue;
import org.mule.weave.v2.model.values.TimeZoneValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/**
 * Without a format a value is written as ISO 8601 text (seconds always, the fraction only when there is
 * one; a DateTime of a region zone ends with its offset and the region in brackets) and read from it (a
 * DateTime also from a region written right after the time). A Period is written P[nY][nM][nD][T[nH][nM][nS]].
 */
public final class DateCoercions {
   private static final DateTimeFormatter LOCAL_TIME = new DateTimeFormatterBuilder()
         .appendPattern("HH:mm:ss").appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).toFormatter(Locale.ROOT);
   private static final DateTimeFormatter LOCAL_DATE_TIME = new DateTimeFormatterBuilder()
         .append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral('T').append(LOCAL_TIME).toFormatter(Locale.ROOT);
   private static final DateTimeFormatter TIME = new DateTimeFormatterBuilder()
         .append(DateTimeFormatter.ISO_LOCAL_TIME).appendOffsetId().toFormatter(Locale.ROOT).withResolverStyle(ResolverStyle.STRICT);
   private static final DateTimeFormatter DATE_TIME = new DateTimeFormatterBuilder()
         .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
         .optionalStart().appendOffsetId().optionalEnd()
         .optionalStart().appendLiteral('[').appendZoneRegionId().appendLiteral(']').optionalEnd()
         .optionalStart().appendZoneRegionId().optionalEnd()
         .toFormatter(Locale.ROOT).withResolverStyle(ResolverStyle.STRICT);
   private static final Pattern PERIOD = Pattern.compile(
         "P(?:(-?\\d+)Y)?(?:(-?\\d+)M)?(?:(-?\\d+)W)?(?:(-?\\d+)D)?(?:T(?:(-?\\d+)H)?(?:(-?\\d+)M)?(?:(-?\\d+(?:\\.\\d+)?)S)?)?");

   private DateCoercions() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      CoercionOperator.registerWithSchema(dispatch, StringType$.MODULE$, (value, target, ctx) -> {
         try {
            String text = write(value, target, ctx);
            return text == null ? null : new StringValue(text);
         } catch (DateTimeException | IllegalArgumentException failure) {
            throw failed(value, target, failure, ctx);
         }
      });
      read(dispatch, LocalDateType$.MODULE$, DateTimeFormatter.ISO_LOCAL_DATE, LocalDate::from, LocalDateValue::new);
      read(dispatch, LocalDateTimeType$.MODULE$, DateTimeFormatter.ISO_LOCAL_DATE_TIME, LocalDateTime::from, LocalDateTimeValue::new);
      read(dispatch, LocalTimeType$.MODULE$, DateTimeFormatter.ISO_LOCAL_TIME, LocalTime::from, LocalTimeValue::new);
      read(dispatch, TimeType$.MODULE$, TIME, OffsetTime::from, TimeValue::new);
      read(dispatch, DateTimeType$.MODULE$, DATE_TIME, ZonedDateTime::from, DateTimeValue::new);
      CoercionOperator.register(dispatch, PeriodType$.MODULE$, (value, target, ctx) -> isText(value) ? period(value, target, ctx) : null);
      CoercionOperator.register(dispatch, TimeZoneType$.MODULE$, (value, target, ctx) -> {
         try {
            return isText(value) ? new TimeZoneValue(ZoneId.of(Values.text(value, ctx).trim())) : null;
         } catch (DateTimeException failure) {
            throw failed(value, target, failure, ctx);
         }
      });
      // The parts of a DateTime, a LocalDateTime and a Time.
      CoercionOperator.register(dispatch, LocalDateType$.MODULE$, (value, target, ctx) ->
            value instanceof DateTimeValue ? new LocalDateValue(((DateTimeValue) value).value().toLocalDate())
            : value instanceof LocalDateTimeValue ? new LocalDateValue(((LocalDateTimeValue) value).value().toLocalDate()) : null);
      CoercionOperator.register(dispatch, LocalDateTimeType$.MODULE$, (value, target, ctx) ->
            value instanceof DateTimeValue ? new LocalDateTimeValue(((DateTimeValue) value).value().toLocalDateTime()) : null);
      CoercionOperator.register(dispatch, LocalTimeType$.MODULE$, (value, target, ctx) ->
            value instanceof DateTimeValue ? new LocalTimeValue(((DateTimeValue) value).value().toLocalTime())
            : value instanceof LocalDateTimeValue ? new LocalTimeValue(((LocalDateTimeValue) value).value().toLocalTime())
            : value instanceof TimeValue ? new LocalTimeValue(((TimeValue) value).value().toLocalTime()) : null);
      CoercionOperator.register(dispatch, TimeType$.MODULE$, (value, target, ctx) ->
            value instanceof DateTimeValue ? new TimeValue(((DateTimeValue) value).value().toOffsetDateTime().toOffsetTime()) : null);
      CoercionOperator.register(dispatch, TimeZoneType$.MODULE$, (value, target, ctx) ->
            value instanceof DateTimeValue ? new TimeZoneValue(((DateTimeValue) value).value().getZone())
            : value instanceof TimeValue ? new TimeZoneValue(((TimeValue) value).value().getOffset()) : null);
   }

   private interface Wrap<T> {
      Value apply(T temporal);
   }

   /** Reads a text as that type: with the format where the schema gives one, else as ISO 8601 text. */
   private static <T> void read(CompiledOperatorDispatch$ dispatch, Type type, DateTimeFormatter iso, TemporalQuery<T> query, Wrap<T> wrap) {
      CoercionOperator.registerWithSchema(dispatch, type, (value, target, ctx) -> {
         if (!isText(value)) {
            return null;
         }
         try {
            DateTimeFormatter formatter = target.property("format") == null ? iso : formatter(target, ctx);
            return wrap.apply(formatter.parse(Values.text(value, ctx).trim(), query));
         } catch (DateTimeException | IllegalArgumentException failure) {
            throw failed(value, target, failure, ctx);
         }
      });
   }

   private static String write(Value value, TypeValue target, EvaluationContext ctx) {
      if (value instanceof PeriodValue && target.schema().isEmpty()) {
         return text((PeriodValue) value);
      }
      if (value instanceof TimeZoneValue && target.schema().isEmpty()) {
         return ((TimeZoneValue) value).value().getId();
      }
      TemporalAccessor temporal = value instanceof LocalDateValue ? ((LocalDateValue) value).value()
            : value instanceof LocalDateTimeValue ? ((LocalDateTimeValue) value).value()
            : value instanceof LocalTimeValue ? ((LocalTimeValue) value).value()
            : value instanceof TimeValue ? ((TimeValue) value).value()
            : value instanceof DateTimeValue ? ((DateTimeValue) value).value() : null;
      if (temporal == null) {
         return null;
      }
      if (target.property("format") != null) {
         return formatter(target, ctx).format(temporal);
      }
      if (value instanceof LocalDateValue) {
         return DateTimeFormatter.ISO_LOCAL_DATE.format(temporal);
      }
      if (value instanceof LocalDateTimeValue) {
         return LOCAL_DATE_TIME.format(temporal);
      }
      if (value instanceof LocalTimeValue) {
         return LOCAL_TIME.format(temporal);
      }
      if (value instanceof TimeValue) {
         return LOCAL_TIME.format(temporal) + ((TimeValue) value).value().getOffset().getId();
      }
      ZonedDateTime dateTime = ((DateTimeValue) value).value();
      String zone = dateTime.getZone() instanceof ZoneOffset ? "" : "[" + dateTime.getZone().getId() + "]";
      return LOCAL_DATE_TIME.format(dateTime) + dateTime.getOffset().getId() + zone;
   }

   /** The date part, then the time part after T; a zero Period is P0D. */
   public static String text(PeriodValue value) {
      Period period = value.period();
      Duration duration = value.duration();
      if (duration.isZero()) {
         return period.toString();
      }
      return (period.isZero() ? "P" : period.toString()) + duration.toString().substring(1);
   }

   private static Value period(Value value, TypeValue target, EvaluationContext ctx) {
      Matcher parts = PERIOD.matcher(Values.text(value, ctx).trim());
      if (!parts.matches() || parts.group().equals("P") || parts.group().endsWith("T")) {
         throw new UnsupportedTypeCoercionException("Cannot coerce String (" + Values.show(value, ctx) + ") to Period");
      }
      Period period = Period.of(amount(parts.group(1)), amount(parts.group(2)), amount(parts.group(3)) * 7 + amount(parts.group(4)));
      BigDecimal seconds = parts.group(7) == null ? BigDecimal.ZERO : new BigDecimal(parts.group(7));
      Duration duration = Duration.ofHours(amount(parts.group(5))).plusMinutes(amount(parts.group(6)))
            .plusNanos(seconds.movePointRight(9).setScale(0, java.math.RoundingMode.HALF_UP).longValueExact());
      return new PeriodValue(period, duration);
   }

   private static int amount(String digits) {
      return digits == null ? 0 : Integer.parseInt(digits);
   }

   private static DateTimeFormatter formatter(TypeValue target, EvaluationContext ctx) {
      Locale locale = target.property("locale") == null ? Locale.ENGLISH
            : Locale.forLanguageTag(Values.text(target.property("locale"), ctx).replace('_', '-'));
      return DateTimeFormatter.ofPattern(Values.text(target.property("format"), ctx), locale);
   }

   private static boolean isText(Value value) {
      return value instanceof StringValue || value instanceof KeyValue;
   }

   private static UnsupportedTypeCoercionException failed(Value value, TypeValue target, RuntimeException failure, EvaluationContext ctx) {
      return new UnsupportedTypeCoercionException("Cannot coerce " + value.valueType(ctx).name() + " (" + Values.show(value, ctx) + ") to "
            + target.type().name() + ": " + failure.getMessage());
   }
}
