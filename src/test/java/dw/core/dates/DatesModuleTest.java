/*
 * Tests the dates module by calling its functions by name and comparing each result with a value
 * built directly from java.time objects. The object helpers pair alternating names and values into
 * runtime objects. `fields` starts from a fixed date and time and overrides or adds only the
 * entries a test passes, so each test states just what it changes. Every call shares one
 * evaluation context per test instance, and the module needs no setup beyond loading.
 */
package dw.core.dates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dw.Module;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.LocalDateTimeValue;
import org.mule.weave.v2.model.values.LocalDateValue;
import org.mule.weave.v2.model.values.LocalTimeValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.TimeValue;
import org.mule.weave.v2.model.values.TimeZoneValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

class DatesModuleTest {
   /**
    * JUnit makes a new test instance for each test method, so every test gets a fresh context and
    * module.
    */
   private final EvaluationContext ctx = new EvaluationContext();
   private final DatesModule dates = Module.load(DatesModule.class);

   /**
    * Passes the name and arguments to the module with this test's context; a function that takes
    * no arguments is called with an empty array.
    */
   private Value call(String name, Value... args) {
      return dates.call(name, ctx, args);
   }

   private static Value num(int number) {
      return Values.number(BigDecimal.valueOf(number));
   }

   /**
    * Arguments alternate name and value. An Integer becomes a number value and anything else must
    * already be a Value, so other types fail the cast. An odd count fails on the missing value.
    */
   private static Value obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         Object value = keysAndValues[i + 1];
         entries.add(new KeyValuePair(new KeyValue((String) keysAndValues[i]), value instanceof Integer ? num((Integer) value) : (Value) value));
      }
      return new ObjectValue(entries);
   }

   private static Value date(String text) {
      return new LocalDateValue(LocalDate.parse(text));
   }

   private static Value local(String text) {
      return new LocalDateTimeValue(LocalDateTime.parse(text));
   }

   private static Value zoned(String text) {
      return new DateTimeValue(ZonedDateTime.parse(text));
   }

   /** The fields of a date and time, with those given replacing the defaults. */
   private static Value fields(Object... more) {
      // The defaults give 2021-03-07T09:05:00. The keys are the field names the module reads,
      // including the singular "hour".
      List<Object> all = new ArrayList<>(List.of("year", 2021, "month", 3, "day", 7, "hour", 9, "minutes", 5, "seconds", 0));
      for (int i = 0; i < more.length; i += 2) {
         // `indexOf` finds the key's own slot because every value in the defaults is an Integer
         // and no key can equal one. For example, ("year", 33) replaces 2021 at index 1.
         int at = all.indexOf(more[i]);
         // An unknown key such as "timeZone" is appended with its value instead of replacing one.
         if (at < 0) {
            all.add(more[i]);
            all.add(more[i + 1]);
         } else {
            all.set(at + 1, more[i + 1]);
         }
      }
      return obj(all.toArray());
   }

   @Test
   void todayTomorrowAndYesterdayFollowTheClock() {
      // The date is read before the call so the check still passes if midnight falls between the
      // clock read and the call.
      LocalDate before = LocalDate.now();
      Value today = call("today");
      Value tomorrow = call("tomorrow");
      Value yesterday = call("yesterday");
      LocalDate day = ((LocalDateValue) today).value();
      assertTrue(day.equals(before) || day.equals(LocalDate.now()));
      // Tomorrow and yesterday are checked against the day "today" returned, not against the
      // clock.
      assertEquals(new LocalDateValue(day.plusDays(1)), tomorrow);
      assertEquals(new LocalDateValue(day.minusDays(1)), yesterday);
   }

   @Test
   void dateBuildsADateFromItsFields() {
      assertEquals(date("2021-03-07"), call("date", obj("year", 2021, "month", 3, "day", 7)));
      // Checks that the day range allows the 29th of February in a leap year.
      assertEquals(date("2024-02-29"), call("date", obj("year", 2024, "month", 2, "day", 29)));
   }

   @Test
   void localDateTimeBuildsADateAndTimeFromItsFields() {
      assertEquals(local("2021-03-07T09:05:00"), call("localDateTime", fields()));
   }

   @Test
   void dateTimeBuildsADateTimeInTheGivenZone() {
      assertEquals(zoned("2021-03-07T09:05:00-03:00"), call("dateTime", fields("timeZone", new TimeZoneValue(ZoneOffset.ofHours(-3)))));
      // A region zone, not just its offset, must come back unchanged.
      ZonedDateTime paris = ZonedDateTime.of(2021, 7, 1, 23, 59, 59, 0, ZoneId.of("Europe/Paris"));
      assertEquals(new DateTimeValue(paris), call("dateTime", fields("month", 7, "day", 1, "hour", 23, "minutes", 59, "seconds", 59, "timeZone", new TimeZoneValue(ZoneId.of("Europe/Paris")))));
   }

   @Test
   void aYearBelowOneThousandIsPaddedToFourDigits() {
      // The expected text is padded because `LocalDate.parse` needs four year digits; the module
      // is given plain 999 and 33.
      assertEquals(date("0999-03-07"), call("date", obj("year", 999, "month", 3, "day", 7)));
      assertEquals(local("0033-03-07T09:05:00"), call("localDateTime", fields("year", 33)));
      assertEquals(zoned("0999-03-07T09:05:00Z"), call("dateTime", fields("year", 999, "timeZone", new TimeZoneValue(ZoneOffset.UTC))));
   }

   @Test
   void anInvalidDatePartIsRejectedWithItsRange() {
      // Each message names the field and its allowed range. The "hour" input is reported as
      // 'hours'.
      assertEquals("Field 'month': `13` must be between 1 and 12.", assertThrows(UserException.class, () -> call("date", obj("year", 2021, "month", 13, "day", 1))).getMessage());
      assertEquals("Field 'day': `0` must be between 1 and 31.", assertThrows(UserException.class, () -> call("date", obj("year", 2021, "month", 1, "day", 0))).getMessage());
      assertEquals("Field 'hours': `24` must be between 0 and 23.", assertThrows(UserException.class, () -> call("localDateTime", fields("hour", 24))).getMessage());
      assertEquals("Field 'minutes': `60` must be between 0 and 59.", assertThrows(UserException.class, () -> call("localDateTime", fields("minutes", 60))).getMessage());
      assertEquals("Field 'seconds': `-1` must be between 0 and 59.", assertThrows(UserException.class, () -> call("dateTime", fields("seconds", -1, "timeZone", new TimeZoneValue(ZoneOffset.UTC)))).getMessage());
   }

   @Test
   void aDayThatTheMonthLacksPassesTheRangeButNotTheDate() {
      // A day that passes the 1–31 check but is missing from the month fails with a coercion
      // error, not the range `UserException`.
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("date", obj("year", 2021, "month", 2, "day", 29)));
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("localDateTime", fields("month", 4, "day", 31)));
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("dateTime", fields("year", 2023, "month", 2, "day", 29, "timeZone", new TimeZoneValue(ZoneOffset.UTC))));
   }

   @Test
   void atBeginningOfDayGoesToMidnight() {
      // The fraction of a second is cleared along with the hours, minutes and seconds.
      assertEquals(local("2021-03-07T00:00:00"), call("atBeginningOfDay", local("2021-03-07T23:59:59.999")));
   }

   @Test
   void atBeginningOfHourKeepsTheHourAndTheZone() {
      // The minutes, seconds and the half second are dropped, and the +02:00 offset is kept.
      assertEquals(zoned("2021-03-07T09:00:00+02:00"), call("atBeginningOfHour", zoned("2021-03-07T09:45:10.5+02:00")));
      assertEquals(local("2021-03-07T23:00:00"), call("atBeginningOfHour", local("2021-03-07T23:15:00")));
      // Local times and offset times are handled too, with the offset kept.
      assertEquals(new LocalTimeValue(LocalTime.of(5, 0)), call("atBeginningOfHour", new LocalTimeValue(LocalTime.of(5, 59, 1))));
      assertEquals(new TimeValue(OffsetTime.of(7, 0, 0, 0, ZoneOffset.ofHours(-5))), call("atBeginningOfHour", new TimeValue(OffsetTime.of(7, 30, 0, 0, ZoneOffset.ofHours(-5)))));
   }

   @Test
   void atBeginningOfHourKeepsARegionZoneAndUtc() {
      // The expected value is the input with its minute set to zero, so the region zone is kept
      // rather than turned into a fixed offset.
      ZonedDateTime newYork = ZonedDateTime.of(2021, 11, 7, 14, 20, 0, 0, ZoneId.of("America/New_York"));
      assertEquals(new DateTimeValue(newYork.withMinute(0)), call("atBeginningOfHour", new DateTimeValue(newYork)));
      // A time already in the first hour after midnight in UTC stays on the same day.
      assertEquals(zoned("2021-03-07T00:00:00Z"), call("atBeginningOfHour", zoned("2021-03-07T00:59:59Z")));
   }

   @Test
   void atBeginningOfMonthGoesToTheFirstDay() {
      // The 29th of a leap February goes to the first, and the time goes to midnight.
      assertEquals(local("2020-02-01T00:00:00"), call("atBeginningOfMonth", local("2020-02-29T10:30:00")));
      assertEquals(date("2021-03-01"), call("atBeginningOfMonth", date("2021-03-31")));
      // A date that is already the first of its month comes back unchanged.
      assertEquals(date("2021-01-01"), call("atBeginningOfMonth", date("2021-01-01")));
   }

   @Test
   void atBeginningOfWeekGoesBackToSunday() {
      // The 10th is a Wednesday, so the result goes back three days to Sunday the 7th; a Sunday
      // input stays where it is.
      assertEquals(local("2021-03-07T00:00:00"), call("atBeginningOfWeek", local("2021-03-10T08:00:00")));
      assertEquals(date("2021-03-07"), call("atBeginningOfWeek", date("2021-03-07")));
   }

   @Test
   void atBeginningOfWeekCrossesMonthsYearsAndLeapDays() {
      // The 2nd of January 2021 is a Saturday, so the result falls in the previous year. From
      // Saturday 2024-03-02 it goes back past the 29th of February to the 25th. 2020-03-01 is
      // already a Sunday, so only its time is reset.
      assertEquals(date("2020-12-27"), call("atBeginningOfWeek", date("2021-01-02")));
      assertEquals(date("2024-02-25"), call("atBeginningOfWeek", date("2024-03-02")));
      assertEquals(local("2020-03-01T00:00:00"), call("atBeginningOfWeek", local("2020-03-01T12:00:00")));
   }

   @Test
   void atBeginningOfYearGoesToTheFirstOfJanuary() {
      // The last minute of the year still goes back to the first of January of the same year.
      assertEquals(local("2020-01-01T00:00:00"), call("atBeginningOfYear", local("2020-12-31T23:59:00")));
      assertEquals(date("2021-01-01"), call("atBeginningOfYear", date("2021-03-01")));
      assertEquals(date("2024-01-01"), call("atBeginningOfYear", date("2024-12-31")));
   }
}
