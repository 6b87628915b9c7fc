package dw.util.coercions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/**
 * Checks the coercions module's to* functions, which turn strings, numbers, dates, periods and
 * keys into other DataWeave values. Most of them take an optional format and locale, or an array
 * of {format, locale} objects tried in order. When no format in the array fits, a UserException
 * names the value, while the OrNull forms return null instead. value returns the raw result, call
 * its shown text, and written the text that toString produces, which the date and period tests
 * compare.
 */
class CoercionsModuleTest {
   /**
    * Passed where a positional argument such as the format is skipped, so later arguments like
    * locale or round mode keep their places.
    */
   private static final Value NULL = NullValue$.MODULE$;
   private final EvaluationContext ctx = new EvaluationContext();
   private final CoercionsModule coercions = Module.load(CoercionsModule.class);

   private Value value(String name, Value... args) {
      return coercions.call(name, ctx, args);
   }

   /**
    * Returns the shown text, so a string result compares with its quotes, as "\"1.5\"", while a
    * number shows bare.
    */
   private String call(String name, Value... args) {
      return Values.show(value(name, args), ctx);
   }

   private static Value str(String text) {
      return Values.string(text);
   }

   /**
    * Takes text so that exact decimals like 1234.565 reach the module without binary
    * floating-point error.
    */
   private static Value num(String number) {
      return Values.number(new BigDecimal(number));
   }

   private static Value arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

   /**
    * Builds an object from alternating names and values; an odd count fails on the missing value
    * at i + 1.
    */
   private static Value obj(Object... namesAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < namesAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) namesAndValues[i]), (Value) namesAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   @Test
   void toArraySplitsAStringIntoCharacters() {
      assertEquals("[\"a\", \"b\", \"c\"]", call("toArray", str("abc")));
   }

   @Test
   void toBinaryAndBackUseTheEncoding() {
      Value binary = value("toBinary", str("é"), str("ISO-8859-1"));
      // In ISO-8859-1 é is a single byte, and decoding with the same charset gives é back.
      assertEquals(1, ((BinaryValue) binary).value().length);
      assertEquals("\"é\"", call("toString", binary, str("ISO-8859-1")));
      // Encoded as UTF-8, é takes two bytes, which ISO-8859-1 reads as two separate characters.
      assertEquals("\"Ã©\"", call("toString", value("toBinary", str("é"), str("UTF-8")), str("ISO-8859-1")));
   }

   @Test
   void toBooleanReadsTrueAndFalse() {
      assertEquals("true", call("toBoolean", str("true")));
      // Case is ignored, so FALSE reads as false, though "yes" is still refused.
      assertEquals("false", call("toBoolean", str("FALSE")));
   }

   @Test
   void toNumberReadsPlainKeyAndFormattedText() {
      assertEquals("1.5", call("toNumber", str("1.5")));
      // A key is coerced through its text, so the key 12 becomes the number 12.
      assertEquals("12", call("toNumber", new KeyValue("12")));
      // In the German locale the dot groups thousands and the comma marks decimals, so 1.234,5
      // reads as 1234.5.
      assertEquals("1234.5", call("toNumber", str("1.234,5"), str("#,##0.0"), str("de")));
   }

   @Test
   void toNumberOfADateTimeCountsSecondsOrTheUnitSinceTheEpoch() {
      Value time = new DateTimeValue(ZonedDateTime.parse("1970-01-01T00:01:00.5Z"));
      // The time is 60.5 seconds after the epoch; without a unit the count is whole seconds, 60,
      // and in milliseconds it is 60500.
      assertEquals("60", call("toNumber", time));
      assertEquals("60500", call("toNumber", time, str("milliseconds")));
   }

   @Test
   void toNumberOfAPeriodCountsTheUnit() {
      Value period = new PeriodValue(Period.ofDays(1), Duration.ofMinutes(30));
      // One day and 30 minutes is 86400 + 1800 = 88200 seconds by default, and 88200 / 3600 = 24.5
      // hours.
      assertEquals("88200", call("toNumber", period));
      assertEquals("24.5", call("toNumber", period, str("hours")));
      // A period with no date part and a 1500 ms duration counts all of it in milliseconds.
      assertEquals("1500", call("toNumber", new PeriodValue(Period.ZERO, Duration.ofMillis(1500)), str("milliseconds")));
   }

   @Test
   void toNumberTriesEachFormatInTurnUntilOneFits() {
      Value formats = arr(obj("format", str("0.0")), obj("format", str("#,##0.0"), "locale", str("de")), obj("format", str("0")));
      // Format 0.0 cannot read 1.234,5, so the German format is tried next and fits; the third is
      // never reached.
      assertEquals("1234.5", call("toNumber", str("1.234,5"), formats));
      // An entry with a locale but no format still reads plain 7.
      assertEquals("7", call("toNumber", str("7"), arr(obj("locale", str("de")))));
   }

   @Test
   void toNumberFailsNamingTheValueWhenNoFormatFits() {
      Value formats = arr(obj("format", str("0.0")), obj("format", str("0.0"), "locale", str("de")));
      // Every format fails for 1.2.3, and an empty array fails at once; both messages quote the
      // input.
      assertEquals("Could not find a valid formatter for '1.2.3'", assertThrows(UserException.class, () -> value("toNumber", str("1.2.3"), formats)).getMessage());
      assertEquals("Could not find a valid formatter for 'x'", assertThrows(UserException.class, () -> value("toNumber", str("x"), arr())).getMessage());
   }

   @Test
   void toNumberOrNullGivesTheNumberOrNull() {
      // French reads the comma as the decimal mark, so 2,5 is 2.5; without a locale the same
      // format cannot read it, and OrNull gives null instead of throwing.
      assertEquals("2.5", call("toNumberOrNull", str("2,5"), arr(obj("format", str("0.0"), "locale", str("fr")))));
      assertEquals("null", call("toNumberOrNull", str("2,5"), arr(obj("format", str("0.0")))));
   }

   @Test
   void aValueThatCannotBeCoercedNamesTheValueAndTheType() {
      // The message gives the source type, the value as shown, and the target type.
      assertEquals("Cannot coerce String (\"abc\") to Number", assertThrows(UnsupportedTypeCoercionException.class, () -> value("toNumber", str("abc"))).getMessage());
      // The space makes "a b" fail as a URI.
      assertEquals("Cannot coerce String (\"a b\") to Uri", assertThrows(UnsupportedTypeCoercionException.class, () -> value("toUri", str("a b"))).getMessage());
      assertThrows(UnsupportedTypeCoercionException.class, () -> value("toBoolean", str("yes")));
      // A zone id the platform does not know also fails as a coercion error.
      assertThrows(UnsupportedTypeCoercionException.class, () -> value("toTimeZone", str("Mars/Olympus")));
   }

   @Test
   void toRegexMakesARegex() {
      // A regex shows between slashes.
      assertEquals("/a+b/", call("toRegex", str("a+b")));
   }

   @Test
   void toStringFormatsANumber() {
      // Pattern 00 pads 3 to two digits.
      assertEquals("\"03\"", call("toString", num("3"), str("00")));
      assertEquals("\"1.5\"", call("toString", num("1.5")));
   }

   @Test
   void toStringOnNumbersTakesLocaleAndRoundMode() {
      // German grouping and decimal marks, with 1234.565 rounded to 1.234,57.
      assertEquals("\"1.234,57\"", call("toString", num("1234.565"), str("#,##0.00"), str("de")));
      // NULL skips the locale; with DOWN the third decimal is cut, so 1234.565 becomes 1234.56.
      assertEquals("\"1234.56\"", call("toString", num("1234.565"), str("0.00"), NULL, str("DOWN")));
      // The default rounds halves up, giving 3 rather than the 2 that half-even would give.
      assertEquals("\"3\"", call("toString", num("2.5"), str("0")));
      // NULL skips the format; the French locale alone still turns the decimal mark into a comma,
      // with no grouping.
      assertEquals("\"1234,5\"", call("toString", num("1234.5"), NULL, str("fr")));
   }

   @Test
   void toStringJoinsAnArrayAndWritesOtherValues() {
      // An array is joined with no separator, each item written as text.
      assertEquals("\"ab1\"", call("toString", arr(str("a"), str("b"), num("1"))));
      assertEquals("\"true\"", call("toString", BooleanValue$.MODULE$.apply(true)));
      assertEquals("\"[a-z]\"", call("toString", new RegexValue("[a-z]")));
      // A key writes as its bare name.
      assertEquals("\"k\"", call("toString", new KeyValue("k")));
   }

   @Test
   void toTimeZoneReadsAZoneAndBack() {
      Value zone = value("toTimeZone", str("America/Buenos_Aires"));
      // A named zone keeps its region id when written, and an offset zone writes as the offset.
      assertEquals("\"America/Buenos_Aires\"", call("toString", zone));
      assertEquals("\"-03:00\"", call("toString", value("toTimeZone", str("-03:00"))));
   }

   @Test
   void toUriReadsAUriAndBack() {
      assertEquals("\"http://host/a?b=1\"", call("toString", value("toUri", str("http://host/a?b=1"))));
   }

   @Test
   void toDateTimeOfANumberUsesTheUnit() {
      // A number alone counts seconds since the epoch; with milliseconds, 2500 is 2.5 seconds.
      assertEquals("1970-01-01T00:00:02Z", ((DateTimeValue) value("toDateTime", num("2"))).value().toInstant().toString());
      assertEquals("1970-01-01T00:00:02.500Z", ((DateTimeValue) value("toDateTime", num("2500"), str("milliseconds"))).value().toInstant().toString());
   }

   /** The value written by toString, for the values that have no short show. */
   private String written(Value value, Value... formatAndLocale) {
      // toString takes format and locale positionally, so the value goes first and the rest are
      // copied after it.
      Value[] args = new Value[formatAndLocale.length + 1];
      args[0] = value;
      System.arraycopy(formatAndLocale, 0, args, 1, formatAndLocale.length);
      // Values.text gives the raw string, unlike show, which would add quotes.
      return Values.text(value("toString", args), ctx);
   }

   @Test
   void toDateReadsIsoTextOrAFormat() {
      assertEquals("2020-01-15", written(value("toDate", str("2020-01-15"))));
      // The pattern reads the day first, and the result is written back in ISO order.
      assertEquals("2020-01-15", written(value("toDate", str("15/01/2020"), str("dd/MM/yyyy"))));
   }

   @Test
   void toDateTimeReadsIsoTextOrAFormatAndLocale() {
      assertEquals("2020-01-15T10:30:00+01:00", written(value("toDateTime", str("2020-01-15T10:30:00+01:00"))));
      // The French locale lets MMMM read janvier, and the offset read by XXX is kept in the
      // result.
      assertEquals("2020-01-15T10:30:00+01:00", written(value("toDateTime", str("15 janvier 2020 10:30 +01:00"), str("d MMMM yyyy HH:mm XXX"), str("fr"))));
   }

   @Test
   void toLocalDateTimeReadsIsoTextOrAFormat() {
      assertEquals("2020-01-15T10:30:00", written(value("toLocalDateTime", str("2020-01-15T10:30:00"))));
      assertEquals("2020-01-15T10:30:00", written(value("toLocalDateTime", str("2020/01/15 10:30"), str("yyyy/MM/dd HH:mm"))));
   }

   @Test
   void toLocalTimeAndToTimeReadIsoTextOrAFormat() {
      assertEquals("10:30:15", written(value("toLocalTime", str("10:30:15"))));
      // hh with a reads a 12-hour clock, so 10:30 PM becomes 22:30.
      assertEquals("22:30:00", written(value("toLocalTime", str("10:30 PM"), str("hh:mm a"))));
      assertEquals("10:30:00Z", written(value("toTime", str("10:30:00Z"))));
      // xx reads an offset without a colon, -0300, which is written back as -03:00.
      assertEquals("10:30:00-03:00", written(value("toTime", str("10.30 -0300"), str("HH.mm xx"))));
   }

   @Test
   void toStringWritesADateWithFormatAndLocale() {
      // Format and locale also apply when writing: the Spanish locale gives the weekday and month
      // names for EEEE and MMMM.
      assertEquals("miércoles 15 enero", written(value("toDate", str("2020-01-15")), str("EEEE d MMMM"), str("es")));
   }

   @Test
   void toPeriodReadsIsoText() {
      assertEquals("P1DT2H", written(value("toPeriod", str("P1DT2H"))));
   }

   @Test
   void dateFunctionsTryEachFormatInTurnUntilOneFits() {
      Value formats = arr(obj("format", str("yyyy-MM-dd")), obj("format", str("d MMM yyyy"), "locale", str("de")), obj("format", str("dd.MM.yyyy")));
      // 05.03.2020 fits neither of the first two formats and is read by the third; 5 März 2020
      // fits the second because that entry carries the German locale.
      assertEquals("2020-03-05", written(value("toDate", str("05.03.2020"), formats)));
      assertEquals("2020-03-05", written(value("toDate", str("5 März 2020"), formats)));
      Value times = arr(obj("format", str("HH:mm")), obj("format", str("h:mm a")));
      // HH:mm cannot read the AM/PM marker, so h:mm a is used and 7:05 PM becomes 19:05.
      assertEquals("19:05:00", written(value("toLocalTime", str("7:05 PM"), times)));
      assertEquals("19:05:00Z", written(value("toTime", str("19:05Z"), arr(obj("format", str("h:mm a")), obj("format", str("HH:mmX"))))));
      assertEquals("2020-03-05T19:05:00", written(value("toLocalDateTime", str("05.03.2020 19:05"), arr(obj("format", str("yyyy")), obj("format", str("dd.MM.yyyy HH:mm"))))));
      // yyyy alone cannot give a full date-time from this text, so the next format is tried and
      // fits.
      assertEquals("2020-03-05T19:05:00Z", written(value("toDateTime", str("2020-03-05 19:05 Z"), arr(obj("format", str("yyyy")), obj("format", str("yyyy-MM-dd HH:mm X"))))));
   }

   @Test
   void dateFunctionsFailNamingTheValueWhenNoFormatFits() {
      Value formats = arr(obj("format", str("yyyy-MM-dd")), obj("format", str("dd.MM.yyyy")));
      for (String name : List.of("toDate", "toDateTime", "toLocalDateTime", "toLocalTime", "toTime")) {
         // Every parsing function shares the same failure message quoting the input; the function
         // name is the assertion message, so a failure shows which one broke.
         assertEquals("Could not find a valid formatter for '5/3'", assertThrows(UserException.class, () -> value(name, str("5/3"), formats)).getMessage(), name);
      }
   }

   @Test
   void orNullFormsGiveTheValueOrNullWhenNoFormatFits() {
      // One format holding date, time and offset serves every OrNull function, and each keeps only
      // the fields its own type holds.
      Value formats = arr(obj("format", str("yyyy")), obj("format", str("dd.MM.yyyy HH:mm:ssXXX")));
      // toDateOrNull keeps just the date from text that also carries a time and an offset.
      assertEquals("2020-03-05", written(value("toDateOrNull", str("05.03.2020 19:05:00+02:00"), arr(obj("format", str("dd.MM.yyyy HH:mm:ssXXX"))))));
      assertEquals("2020-03-05T19:05:00+02:00", written(value("toDateTimeOrNull", str("05.03.2020 19:05:00+02:00"), formats)));
      assertEquals("2020-03-05T19:05:00", written(value("toLocalDateTimeOrNull", str("05.03.2020 19:05:00+02:00"), formats)));
      assertEquals("19:05:00", written(value("toLocalTimeOrNull", str("05.03.2020 19:05:00+02:00"), formats)));
      assertEquals("19:05:00+02:00", written(value("toTimeOrNull", str("05.03.2020 19:05:00+02:00"), formats)));
      for (String name : List.of("toDateOrNull", "toDateTimeOrNull", "toLocalDateTimeOrNull", "toLocalTimeOrNull", "toTimeOrNull")) {
         // "someday" fits no format, so each function gives null instead of throwing.
         assertEquals("null", call(name, str("someday"), formats), name);
      }
   }
}
