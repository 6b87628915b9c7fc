/*
 * Tests the types module's checks by calling "is" + name + "Type" with a type value. A map links
 * each checked name to the runtime's type singleton, so one parameterized test can check that
 * every check accepts its own type. Further tests confirm a check refuses other types and unions,
 * and ignores schema properties attached to a type value.
 */
package dw.core.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.*;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;

class TypesModuleTest {
   /**
    * Names match the CSV source below. "Date" maps to the local date type. `Map.ofEntries` fails
    * on a duplicate name, so each check has exactly one type.
    */
   private static final Map<String, Type> TYPES = Map.ofEntries(
         Map.entry("Any", AnyType$.MODULE$), Map.entry("Binary", BinaryType$.MODULE$), Map.entry("Boolean", BooleanType$.MODULE$),
         Map.entry("DateTime", DateTimeType$.MODULE$), Map.entry("Date", LocalDateType$.MODULE$), Map.entry("Key", KeyType$.MODULE$),
         Map.entry("LocalDateTime", LocalDateTimeType$.MODULE$), Map.entry("LocalTime", LocalTimeType$.MODULE$),
         Map.entry("Namespace", NamespaceType$.MODULE$), Map.entry("Nothing", NothingType$.MODULE$), Map.entry("Null", NullType$.MODULE$),
         Map.entry("Number", NumberType$.MODULE$), Map.entry("Period", PeriodType$.MODULE$), Map.entry("Range", RangeType$.MODULE$),
         Map.entry("Regex", RegexType$.MODULE$), Map.entry("String", StringType$.MODULE$), Map.entry("Time", TimeType$.MODULE$),
         Map.entry("TimeZone", TimeZoneType$.MODULE$), Map.entry("Type", TypeType$.MODULE$), Map.entry("Uri", UriType$.MODULE$));

   private final EvaluationContext ctx = new EvaluationContext();
   private final TypesModule module = Module.load(TypesModule.class);

   /**
    * Builds the function name, so "String" calls "isStringType".
    */
   private Value is(String check, Value type) {
      return module.call("is" + check + "Type", ctx, type);
   }

   @ParameterizedTest
   @CsvSource({"Any", "Binary", "Boolean", "DateTime", "Date", "Key", "LocalDateTime", "LocalTime", "Namespace", "Nothing",
         "Null", "Number", "Period", "Range", "Regex", "String", "Time", "TimeZone", "Type", "Uri"})
   void eachCheckTakesItsOwnType(String name) {
      // The name comes from the CSV list; a name missing from the map would wrap a null type.
      assertEquals(BooleanValue$.MODULE$.apply(true), is(name, TypeValue$.MODULE$.apply(TYPES.get(name))));
   }

   @Test
   void anotherTypeIsNotTheOneAsked() {
      // Each check matches only its own type. isAnyType refuses String, and a local date-time is
      // not a DateTime.
      assertEquals(BooleanValue$.MODULE$.apply(false), is("String", TypeValue$.MODULE$.apply(NumberType$.MODULE$)));
      assertEquals(BooleanValue$.MODULE$.apply(false), is("Any", TypeValue$.MODULE$.apply(StringType$.MODULE$)));
      assertEquals(BooleanValue$.MODULE$.apply(false), is("DateTime", TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$)));
   }

   @Test
   void schemaPropertiesAreNotPartOfTheBaseType() {
      // A type value with a schema property map is still accepted as String.
      assertEquals(BooleanValue$.MODULE$.apply(true), is("String", new TypeValue(StringType$.MODULE$, Map.of("format", new StringValue("x")))));
   }

   @Test
   void aUnionIsNoneOfItsMembers() {
      // A String-or-Null union is refused by the String check.
      assertEquals(BooleanValue$.MODULE$.apply(false), is("String", TypeValue$.MODULE$.apply(new UnionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$}))));
   }
}
