/*
 * Exercises the Core module through its call and function lookups, feeding it hand-built values
 * and lambdas and comparing the rendered text of each result. Helper factories turn Java strings,
 * numbers, lists and name/value pairs into runtime values, and fn wraps a Java body as a function
 * of fixed arity. Some tests set JVM system properties to switch runtime behaviour, and clearFlags
 * resets them after every test so no flag leaks into the next one.
 */
package dw.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dw.Module;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.UriValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class CoreModuleTest {
   private static final Value NULL = NullValue$.MODULE$;
   /**
    * A fresh context for each test, since JUnit creates one instance per test method by default.
    */
   private final EvaluationContext ctx = new EvaluationContext();
   private final CoreModule core = Module.load(CoreModule.class);

   /**
    * System properties are JVM-wide, so they are cleared even when a test fails before resetting
    * them.
    */
   @AfterEach
   void clearFlags() {
      System.clearProperty(CompiledControlFlow$.DISABLE_DEFAULT_EXCEPTION_HANDLING);
      System.clearProperty("com.mulesoft.dw.legacySizeOfNumber");
   }

   /**
    * Results are compared as text from Values.show, so strings appear quoted and numbers bare.
    */
   private String call(String name, Value... args) {
      return Values.show(core.call(name, ctx, args), ctx);
   }

   private static Value s(String text) {
      return Values.string(text);
   }

   private static Value n(long number) {
      return Values.number(number);
   }

   private static Value arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

   /**
    * Arguments alternate name and value. An odd count throws ArrayIndexOutOfBoundsException when
    * reading the missing value, and a wrong type throws ClassCastException.
    */
   private static Value obj(Object... namesAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < namesAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) namesAndValues[i]), (Value) namesAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   /** A script lambda of these many parameters. */
   private static Value fn(int params, BuiltinFunctionValue.Body body) {
      // Every parameter is typed Any, so overload selection never rejects an argument and only the
      // count matters, as reduce shows with one- and two-parameter lambdas.
      Type[] types = new Type[params];
      java.util.Arrays.fill(types, AnyType$.MODULE$);
      return BuiltinFunctionValue.of("lambda", types, body);
   }

   private Value core(String name) {
      // Returns the function value itself, so it can be passed as an argument to another call.
      return core.function(name);
   }

   @Test
   void nullOverloads() {
      // Null goes in as the first argument of each function; the second argument is a lambda, a
      // string or nothing, depending on the group.
      Value identity = fn(1, (a, c) -> a[0]);
      StringBuilder results = new StringBuilder();
      for (String name : List.of("distinctBy", "filterObject", "mapObject", "orderBy", "groupBy", "pluck", "reduce", "map", "flatMap", "filter", "then")) {
         results.append(name).append('=').append(call(name, NULL, identity)).append(' ');
      }
      for (String name : List.of("contains", "find", "splitBy", "replace", "match", "matches", "scan", "startsWith", "endsWith", "joinBy", "indexOf", "lastIndexOf", "--")) {
         results.append(name).append('=').append(call(name, NULL, s("x"))).append(' ');
      }
      for (String name : List.of("flatten", "lower", "upper", "trim", "isEmpty", "keysOf", "namesOf", "valuesOf", "entriesOf", "sizeOf", "isBlank")) {
         results.append(name).append('=').append(call(name, NULL)).append(' ');
      }
      // Most calls give null, but predicates and searches keep their result types: contains and
      // matches give false, find an empty array, indexOf -1, and isEmpty and isBlank true. replace
      // yields a function that still waits for with.
      assertEquals("distinctBy=null filterObject=null mapObject=null orderBy=null groupBy=null pluck=null reduce=null map=null flatMap=null filter=null then=null "
            + "contains=false find=[] splitBy=null replace=(function LambdaFunction33) match=null matches=false scan=null startsWith=false endsWith=false joinBy=null indexOf=-1 lastIndexOf=-1 --=null "
            + "flatten=null lower=null upper=null trim=null isEmpty=true keysOf=null namesOf=null valuesOf=null entriesOf=null sizeOf=null isBlank=true ", results.toString());
   }

   @Test
   void textFunctions() {
      assertEquals("true", call("endsWith", s("hello"), s("lo")));
      assertEquals("false", call("startsWith", s("hello"), s("lo")));
      assertEquals("\"hello\"", call("lower", s("HeLLo")));
      assertEquals("\"a b\"", call("trim", s("  a b ")));
      assertEquals("[\"a\", \"b\", \"c\"]", call("splitBy", s("a-b-c"), s("-")));
      assertEquals("[\"a\", \"b\"]", call("splitBy", s("a1b"), new RegexValue("\\d")));
      assertEquals("[0, 2]", call("find", s("abab"), s("a")));
      // replace with only a pattern returns a function. with applies it to a lambda whose result
      // replaces every match, so both digits of a1b2 become underscores.
      assertEquals("\"a_b_\"", Values.show(core.call("with", ctx, core.call("replace", ctx, s("a1b2"), new RegexValue("\\d")), fn(2, (a, c) -> s("_"))), ctx));
      // A string is filtered character by character, and only a is dropped.
      assertEquals("\"bc\"", call("filter", s("abc"), fn(2, (a, c) -> BooleanValue$.MODULE$.apply(!Values.text(a[0], c).equals("a")))));
   }

   @Test
   void isBlankAndIsEmpty() {
      assertEquals("true", call("isBlank", s("   ")));
      assertEquals("false", call("isBlank", s(" a ")));
      assertEquals("true", call("isEmpty", arr()));
      assertEquals("false", call("isEmpty", obj("a", n(1))));
   }

   @Test
   void indexOfAndLastIndexOf() {
      assertEquals("1", call("indexOf", arr(n(1), n(2), n(2)), n(2)));
      assertEquals("2", call("lastIndexOf", arr(n(1), n(2), n(2)), n(2)));
      assertEquals("2", call("indexOf", s("abcbc"), s("c")));
      assertEquals("4", call("lastIndexOf", s("abcbc"), s("c")));
      assertEquals("-1", call("indexOf", s("abc"), s("z")));
      assertEquals("-1", call("lastIndexOf", arr(n(1)), n(3)));
   }

   @Test
   void arrayFunctions() {
      Value numbers = arr(n(3), n(1), n(2));
      assertEquals("[6, 2, 4]", call("map", numbers, fn(1, (a, c) -> Values.number(Values.decimal(a[0], c).multiply(java.math.BigDecimal.valueOf(2))))));
      assertEquals("[3, 2]", call("filter", numbers, fn(2, (a, c) -> BooleanValue$.MODULE$.apply(Values.decimal(a[0], c).intValue() > 1))));
      // a[0] is the item and a[1] the accumulator, which starts at the first item: 3, then 1 + 3 =
      // 4, then 2 + 4 = 6.
      assertEquals("6", call("reduce", numbers, fn(2, (a, c) -> Values.number(Values.decimal(a[0], c).add(Values.decimal(a[1], c))))));
      assertEquals("null", call("reduce", arr(), fn(2, (a, c) -> a[0])));
      // ++ receives the item first and the accumulator second, so [2] ++ [1] gives [2, 1].
      assertEquals("[2, 1]", call("reduce", arr(arr(n(1)), arr(n(2))), core("++")));
      // A one-parameter lambda sees only the item, so the result is the last item, 2.
      assertEquals("2", call("reduce", numbers, fn(1, (a, c) -> a[0])));
      assertEquals("[1, 2, 3, 4]", call("flatten", arr(arr(n(1), n(2)), arr(n(3)), n(4))));
      assertEquals("[3, 3, 1, 1]", call("flatMap", arr(n(3), n(1)), fn(1, (a, c) -> arr(a[0], a[0]))));
      // Groups appear in the order their keys first occur; 3 is odd, so odd comes first.
      assertEquals("{odd: [3, 1], even: [2]}", call("groupBy", numbers, fn(1, (a, c) -> s(Values.decimal(a[0], c).intValue() % 2 == 0 ? "even" : "odd"))));
      // zip stops at the shorter array, so 3 has no partner and is left out.
      assertEquals("[[1, \"a\"], [2, \"b\"]]", call("zip", arr(n(1), n(2), n(3)), arr(s("a"), s("b"))));
      assertEquals("\"3-1-2\"", call("joinBy", numbers, s("-")));
      assertEquals("6", call("sum", numbers));
      assertEquals("0", call("sum", arr()));
   }

   @Test
   void maxAndMin() {
      Value words = arr(s("bb"), s("a"), s("ccc"));
      assertEquals("\"ccc\"", call("max", words));
      assertEquals("\"a\"", call("min", words));
      // maxBy and minBy rank by the lambda's result, here each word's size.
      Value size = fn(1, (a, c) -> core.call("sizeOf", c, a[0]));
      assertEquals("\"ccc\"", call("maxBy", words, size));
      assertEquals("\"a\"", call("minBy", words, size));
      // max of an empty array gives null rather than an error.
      assertEquals("null", call("max", arr()));
   }

   @Test
   void objectFunctions() {
      Value object = obj("a", n(1), "b", n(2));
      assertEquals("[a, b]", call("keysOf", object));
      assertEquals("[\"a\", \"b\"]", call("namesOf", object));
      assertEquals("[1, 2]", call("valuesOf", object));
      // Each entry carries an attributes object, empty here because the keys were built without
      // attributes.
      assertEquals("[{key: a, value: 1, attributes: {}}, {key: b, value: 2, attributes: {}}]", call("entriesOf", object));
      // pluck passes the value as a[0] and the key as a[1], so the entry a: 1 gives "a1".
      assertEquals("[\"a1\", \"b2\"]", call("pluck", object, fn(2, (a, c) -> s(Values.text(a[1], c) + Values.show(a[0], c)))));
      assertEquals("{b: 2}", call("--", object, arr(s("a"))));
      // The key's third constructor argument supplies the attributes that entriesOf reports in the
      // entry.
      Value withAttributes = new ObjectValue(List.of(new KeyValuePair(new KeyValue("a", null, (ObjectValue) obj("id", n(7))), n(1))));
      assertEquals("[{key: a, value: 1, attributes: {id: 7}}]", call("entriesOf", withAttributes));
   }

   @Test
   void numberFunctions() {
      assertEquals("true", call("isEven", n(4)));
      assertEquals("true", call("isOdd", n(7)));
      // Twenty draws must all fall in 0 to 4, the range [0, 5) for an argument of 5.
      for (int i = 0; i < 20; i++) {
         int random = Values.decimal(core.call("randomInt", ctx, n(5)), ctx).intValueExact();
         assertTrue(random >= 0 && random < 5);
      }
   }

   @Test
   void sizeOfAndTheLegacyNumberFlag() {
      assertEquals("5", call("sizeOf", s("hello")));
      assertEquals("2", call("sizeOf", arr(n(1), n(2))));
      assertEquals("1", call("sizeOf", obj("a", n(1))));
      // By default a number's size is its digit count, 3 for 123; with the legacy flag set, the
      // same call gives 1.
      assertEquals("3", call("sizeOf", n(123)));
      assertEquals("false", call("isLegacySizeOfNumber"));
      // The property is read at call time, so setting it mid-test changes the next call;
      // clearFlags removes it afterwards.
      System.setProperty("com.mulesoft.dw.legacySizeOfNumber", "true");
      assertEquals("true", call("isLegacySizeOfNumber"));
      assertEquals("1", call("sizeOf", n(123)));
   }

   @Test
   void nullHandlers() {
      Value fallback = fn(0, (a, c) -> s("fallback"));
      // onNull calls the zero-parameter fallback only for a null value, so 1 passes through.
      assertEquals("\"fallback\"", call("onNull", NULL, fallback));
      assertEquals("1", call("onNull", n(1), fallback));
      Value twice = fn(1, (a, c) -> arr(a[0], a[0]));
      assertEquals("[1, 1]", call("then", n(1), twice));
      // then skips the lambda on null and returns null.
      assertEquals("null", call("then", NULL, twice));
   }

   @Test
   void logFunctionsWriteThePrefixedValueAndGiveItBack() {
      // Standard output is swapped for a buffer and restored in finally even if an assertion
      // fails, so later tests print normally.
      PrintStream out = System.out;
      ByteArrayOutputStream written = new ByteArrayOutputStream();
      System.setOut(new PrintStream(written, true));
      try {
         assertEquals("1", call("log", s("one"), n(1)));
         assertEquals("2", call("logInfo", n(2)));
         assertEquals("3", call("logDebug", s("d"), n(3)));
         assertEquals("4", call("logWarn", s("w"), n(4)));
         assertEquals("5", call("logError", s("e"), n(5)));
         // Checks how nested values are written: the period and the date-time between pipes, the
         // URI bare.
         call("logInfo", arr(new PeriodValue(Period.ofDays(1), Duration.ofHours(2)), new DateTimeValue(ZonedDateTime.parse("2020-01-02T03:04:00Z")), new UriValue("http://a/b")));
      } finally {
         System.setOut(out);
      }
      // Each log function returns its value unchanged. With a prefix, a line reads level, prefix,
      // dash, value; logInfo without a prefix writes only the level and the value.
      assertEquals(List.of("INFO one - 1", "INFO 2", "DEBUG d - 3", "WARN w - 4", "ERROR e - 5", "INFO [|P1DT2H|, |2020-01-02T03:04:00Z|, http://a/b]"), written.toString().lines().toList());
   }

   @Test
   void defaultOperatorFallbackFollowsTheFlag() {
      Value sizeIsFour = fn(2, (a, c) -> BooleanValue$.MODULE$.apply(Values.decimal(core.call("sizeOf", c, a[0]), c).intValue() == 4));
      // sum of items that are not numbers fails inside the default: the fallback gives 0 unless the flag disables it.
      assertEquals("false", call("isDefaultOperatorDisabledExceptionHandling"));
      // With handling on, the failure inside joinBy's default yields an empty string.
      assertEquals("\"\"", call("joinBy", arr(arr()), s(",")));
      System.setProperty(CompiledControlFlow$.DISABLE_DEFAULT_EXCEPTION_HANDLING, "true");
      assertEquals("true", call("isDefaultOperatorDisabledExceptionHandling"));
      // Once the flag is set, the same call throws the coercion error instead.
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("joinBy", arr(arr()), s(",")));
      // Calls that do not fail are unaffected by the flag.
      assertEquals("-1", call("indexOf", s("abc"), s("z")));
   }

   @Test
   void aCallThatNoOverloadTakesFails() {
      // A string where isEven needs a number matches no overload, and the message names the
      // function in backticks.
      assertTrue(assertThrows(UnexpectedFunctionCallTypesException.class, () -> call("isEven", s("4"))).getMessage().contains("`isEven`"));
      // then passes a function value to the lambda like any other value; its rendered form is
      // (function isEven) once the quotes are removed.
      assertEquals("(function isEven)", call("then", core("isEven"), fn(1, (a, c) -> s(Values.show(a[0], c)))).replace("\"", ""));
      // zip rejects a string second argument even when the first array is empty.
      assertThrows(UnexpectedFunctionCallTypesException.class, () -> call("zip", arr(), s("4")));
   }
}
