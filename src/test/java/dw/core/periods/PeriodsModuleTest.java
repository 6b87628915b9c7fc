/*
 * Tests the periods module, which builds period values from amounts. Years, months and days go
 * into the calendar part, and hours, minutes and seconds go into the time part. The two helpers
 * build expected values with one part empty. The tests cover defaults for missing fields,
 * fractions carried into smaller units, a given smaller unit replacing the carried fraction, and
 * the refusal of fractions for calendar-only amounts.
 */
package dw.core.periods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

class PeriodsModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final PeriodsModule periods = Module.load(PeriodsModule.class);

   private Value call(String name, Value arg) {
      return periods.call(name, ctx, arg);
   }

   private static Value num(String number) {
      return Values.number(new BigDecimal(number));
   }

   private static Value obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) keysAndValues[i]), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   /**
    * A calendar-only value, with a zero time part.
    */
   private static PeriodValue period(int years, int months, int days) {
      return new PeriodValue(Period.of(years, months, days), Duration.ZERO);
   }

   /**
    * A value whose day count is calendar-based and whose hours and smaller units sit in the time
    * part.
    */
   private static PeriodValue duration(int days, String duration) {
      return new PeriodValue(Period.ofDays(days), Duration.parse(duration));
   }

   @Test
   void yearsMonthsAndDaysArePeriods() {
      // Whole years, months and days become the matching calendar field only.
      assertEquals(period(2, 0, 0), call("years", num("2")));
      assertEquals(period(0, 3, 0), call("months", num("3")));
      assertEquals(period(0, 0, 10), call("days", num("10")));
   }

   @Test
   void hoursMinutesAndSecondsAreDurations() {
      // The expected day count is zero, so 36 hours stay in hours and are not moved into a day.
      assertEquals(duration(0, "PT36H"), call("hours", num("36")));
      assertEquals(duration(0, "PT90M"), call("minutes", num("90")));
      assertEquals(duration(0, "PT2.5S"), call("seconds", num("2.5")));
   }

   @Test
   void periodTakesYearsMonthsAndDaysDefaultingToZero() {
      // Fields left out of the object count as zero.
      assertEquals(period(1, 2, 3), call("period", obj("years", num("1"), "months", num("2"), "days", num("3"))));
      assertEquals(period(0, 5, 0), call("period", obj("months", num("5"))));
   }

   @Test
   void durationTakesDaysHoursMinutesAndSeconds() {
      assertEquals(duration(1, "PT2H3M4S"), call("duration", obj("days", num("1"), "hours", num("2"), "minutes", num("3"), "seconds", num("4"))));
      // An empty object gives zero in both parts.
      assertEquals(duration(0, "PT0S"), call("duration", obj()));
   }

   @Test
   void durationCarriesTheFractionOfEachAmountIntoTheNextUnit() {
      // The half day is carried as 0.5 × 24 = 12 hours.
      assertEquals(duration(1, "PT12H"), call("days", num("1.5")));
      // 0.0105 days × 24 = 0.252 hours, and × 60 = 15.12 minutes. The 0.12 minutes × 60 = 7.2
      // seconds, which gives 1 day and PT15M7.2S.
      assertEquals(duration(1, "PT15M7.2S"), call("days", num("1.0105")));
      // 0.25 hours × 60 = 15 minutes.
      assertEquals(duration(0, "PT1H15M"), call("hours", num("1.25")));
   }

   @Test
   void aGivenSmallerUnitReplacesTheCarriedFraction() {
      // The 12 hours carried from the half day are replaced by the given 3 hours, not added to
      // them.
      assertEquals(duration(1, "PT3H"), call("duration", obj("days", num("1.5"), "hours", num("3"))));
      // Likewise the 30 minutes from 2.5 hours give way to the given 10 minutes.
      assertEquals(duration(0, "PT2H10M"), call("duration", obj("hours", num("2.5"), "minutes", num("10"))));
   }

   @Test
   void periodRefusesDecimalAmounts() {
      // Any fraction in a calendar amount fails, and the message names the field and the value.
      assertEquals("Field years: `1.5`, can not be decimal.", assertThrows(UserException.class, () -> call("years", num("1.5"))).getMessage());
      assertEquals("Field months: `0.5`, can not be decimal.", assertThrows(UserException.class, () -> call("months", num("0.5"))).getMessage());
      assertEquals("Field days: `2.5`, can not be decimal.", assertThrows(UserException.class, () -> call("period", obj("days", num("2.5")))).getMessage());
   }
}
