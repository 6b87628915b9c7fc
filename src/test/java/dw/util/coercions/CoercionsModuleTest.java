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

class CoercionsModuleTest {
   private static final Value NULL = NullValue$.MODULE$;
   private final EvaluationContext ctx = new EvaluationContext();
   private final CoercionsModule coercions = Module.load(CoercionsModule.class);

   private Value value(String name, Value... args) {
      return coercions.call(name, ctx, args);
   }

   private String call(String name, Value... args) {
      return Values.show(value(name, args), ctx);
   }

   private static Value str(String text) {
      return Values.string(text);
   }

   private static Value num(String number) {
      return Values.number(new BigDecimal(number));
   }

   private static Value arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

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
      assertEquals(1, ((BinaryValue) binary).value().length);
      assertEquals("\"é\"", call("toString", binary, str("ISO-8859-1")));
      assertEquals("\"Ã©\"", call("toString", value("toBinary", str("é"), str("UTF-8")), str("ISO-8859-1")));
   }

   @Test
   void toBooleanReadsTrueAndFalse() {
      assertEquals("true", call("toBoolean", str("true")));
      assertEquals("false", call("toBoolean", str("FALSE")));
   }

   @Test
   void toNumberReadsPlainKeyAndFormattedText() {
      assertEquals("1.5", call("toNumber", str("1.5")));
      assertEquals("12", call("toNumber", new KeyValue("12")));
      assertEquals("1234.5", call("toNumber", str("1.234,5"), str("#,##0.0"), str("de")));
   }

   @Test
   void toNumberOfADateTimeCountsSecondsOrTheUnitSinceTheEpoch() {
      Value time = new DateTimeValue(ZonedDateTime.parse("1970-01-01T00:01:00.5Z"));
      assertEquals("60", call("toNumber", time));
      assertEquals("60500", call("toNumber", time, str("milliseconds")));
   }

   @Test
   void toNumberOfAPeriodCountsTheUnit() {
      Value period = new PeriodValue(Period.ofDays(1), Duration.ofMinutes(30));
      assertEquals("88200", call("toNumber", period));
      assertEquals("24.5", call("toNumber", period, str("hours")));
   }

   @Test
   void toNumberTriesEachFormatInTurnUntilOneFits() {
      Value formats = arr(obj("format", str("0.0")), obj("format", str("#,##0.0"), "locale", str("de")), obj("format", str("0")));
      assertEquals("1234.5", call("toNumber", str("1.234,5"), formats));
      assertEquals("7", call("toNumber", str("7"), arr(obj("locale", str("de")))));
   }

   @Test
   void toNumberFailsNamingTheValueWhenNoFormatFits() {
      Value formats = arr(obj("format", str("0.0")), obj("format", str("0.0"), "locale", str("de")));
      assertEquals("Could not find a valid formatter for '1.2.3'", assertThrows(UserException.class, () -> value("toNumber", str("1.2.3"), formats)).getMessage());
      assertEquals("Could not find a valid formatter for 'x'", assertThrows(UserException.class, () -> value("toNumber", str("x"), arr())).getMessage());
   }

   @Test
   void toNumberOrNullGivesTheNumberOrNull() {
      assertEquals("2.5", call("toNumberOrNull", str("2,5"), arr(obj("format", str("0.0"), "locale", str("fr")))));
      assertEquals("null", call("toNumberOrNull", str("2,5"), arr(obj("format", str("0.0")))));
   }

   @Test
   void aValueThatCannotBeCoercedNamesTheValueAndTheType() {
      assertEquals("Cannot coerce String (\"abc\") to Number", assertThrows(UnsupportedTypeCoercionException.class, () -> value("toNumber", str("abc"))).getMessage());
      assertEquals("Cannot coerce String (\"a b\") to Uri", assertThrows(UnsupportedTypeCoercionException.class, () -> value("toUri", str("a b"))).getMessage());
      assertThrows(UnsupportedTypeCoercionException.class, () -> value("toBoolean", str("yes")));
      assertThrows(UnsupportedTypeCoercionException.class, () -> value("toTimeZone", str("Mars/Olympus")));
   }

   @Test
   void toRegexMakesARegex() {
      assertEquals("/a+b/", call("toRegex", str("a+b")));
   }

   @Test
   void toStringFormatsANumber() {
      assertEquals("\"03\"", call("toString", num("3"), str("00")));
      assertEquals("\"1.5\"", call("toString", num("1.5")));
   }

   @Test
   void toStringOnNumbersTakesLocaleAndRoundMode() {
      assertEquals("\"1.234,57\"", call("toString", num("1234.565"), str("#,##0.00"), str("de")));
      assertEquals("\"1234.56\"", call("toString", num("1234.565"), str("0.00"), NULL, str("DOWN")));
      assertEquals("\"3\"", call("toString", num("2.5"), str("0")));
      assertEquals("\"1234,5\"", call("toString", num("1234.5"), NULL, str("fr")));
   }

   @Test
   void toStringJoinsAnArrayAndWritesOtherValues() {
      assertEquals("\"ab1\"", call("toString", arr(str("a"), str("b"), num("1"))));
      assertEquals("\"true\"", call("toString", BooleanValue$.MODULE$.apply(true)));
      assertEquals("\"[a-z]\"", call("toString", new RegexValue("[a-z]")));
      assertEquals("\"k\"", call("toString", new KeyValue("k")));
   }

   @Test
   void toTimeZoneReadsAZoneAndBack() {
      Value zone = value("toTimeZone", str("America/Buenos_Aires"));
      assertEquals("\"America/Buenos_Aires\"", call("toString", zone));
      assertEquals("\"-03:00\"", call("toString", value("toTimeZone", str("-03:00"))));
   }

   @Test
   void toUriReadsAUriAndBack() {
      assertEquals("\"http://host/a?b=1\"", call("toString", value("toUri", str("http://host/a?b=1"))));
   }

   @Test
   void toDateTimeOfANumberUsesTheUnit() {
      assertEquals("1970-01-01T00:00:02Z", ((DateTimeValue) value("toDateTime", num("2"))).value().toInstant().toString());
      assertEquals("1970-01-01T00:00:02.500Z", ((DateTimeValue) value("toDateTime", num("2500"), str("milliseconds"))).value().toInstant().toString());
   }
}
