/*
 * Checks the Arrays module function by function through call. It then covers null and empty
 * inputs, out-of-range counts and indexes, and the fallback to zero when a criterion fails.
 * Criteria are built from operator dispatch, so items are compared by the runtime's own operators,
 * and check compares rendered text rather than Java objects. One test sets the default-handling
 * flag, which clearFlag removes afterwards.
 */
package dw.core.arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class ArraysModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final ArraysModule arrays = Module.load(ArraysModule.class);
   private static final Value NULL = NullValue$.MODULE$;
   private static final Value EMPTY = new ArrayValue(List.of());
   private static final Value TRUE = BooleanValue$.MODULE$.apply(true);
   private static final Value FALSE = BooleanValue$.MODULE$.apply(false);

   private static Value num(long n) {
      return Values.number(n);
   }

   private static Value str(String s) {
      return Values.string(s);
   }

   private static Value nums(long... ns) {
      List<Value> items = new ArrayList<>();
      for (long n : ns) {
         items.add(num(n));
      }
      return new ArrayValue(items);
   }

   private static Value arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

   private static Value obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) keysAndValues[i]), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   /** A one-parameter function: item op number, through the operator dispatch (e.g. ">", 2). */
   private static Value fn(String operator, long number) {
      return BuiltinFunctionValue.unary("f", AnyType$.MODULE$, (item, ctx) -> CompiledOperatorDispatch$.MODULE$.executeBinary(operator, item, num(number), ctx));
   }

   private static Value key(String name) {
      // Selects the named field of an object item, so key("id") on {id: 1} gives 1.
      return BuiltinFunctionValue.unary("k", AnyType$.MODULE$, (item, ctx) -> CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", item, str(name), ctx));
   }

   private static Value even() {
      // Even when the item's long value modulo 2 equals 0; a negative odd item gives -1, which is
      // not 0.
      return BuiltinFunctionValue.unary("even", AnyType$.MODULE$, (item, ctx) -> CompiledOperatorDispatch$.MODULE$.executeBinary("==", num(Values.decimal(item, ctx).longValue() % 2), num(0), ctx));
   }

   private Value call(String name, Value... args) {
      return arrays.call(name, ctx, args);
   }

   private void check(Value expected, Value actual) {
      // Comparing rendered text lets an expected value built with these helpers match a result
      // built by the module.
      assertEquals(Values.show(expected, ctx), Values.show(actual, ctx));
   }

   @AfterEach
   void clearFlag() {
      System.clearProperty(CompiledControlFlow$.DISABLE_DEFAULT_EXCEPTION_HANDLING);
   }

   @Test
   void countBy() {
      // 2 and 4 are even, so the count is 2.
      check(num(2), call("countBy", nums(1, 2, 3, 4), even()));
   }

   @Test
   void drop() {
      check(nums(3, 4), call("drop", nums(1, 2, 3, 4), num(2)));
   }

   @Test
   void dropWhile() {
      // Dropping stops at the first item not below 3, so the trailing 1 stays.
      check(nums(5, 1), call("dropWhile", nums(1, 2, 5, 1), fn("<", 3)));
   }

   @Test
   void firstWith() {
      check(num(3), call("firstWith", nums(1, 3, 4), fn(">", 1)));
   }

   @Test
   void indexOf() {
      // Only the first position counts: b occurs at 1 and at 2.
      check(num(1), call("indexOf", arr(str("a"), str("b"), str("b")), str("b")));
   }

   @Test
   void indexWhere() {
      // The result is the index, not the item: 3 sits at position 2.
      check(num(2), call("indexWhere", nums(1, 2, 3), fn("==", 3)));
   }

   @Test
   void joinMatchesKeysAsText() {
      Value users = arr(obj("id", num(1), "n", str("A")), obj("id", num(2), "n", str("B")));
      Value orders = arr(obj("uid", str("1"), "o", num(10)), obj("uid", str("1"), "o", num(11)), obj("uid", str("3"), "o", num(12)));
      Value a = obj("id", num(1), "n", str("A"));
      // Keys are compared as text, so user id 1 matches uid "1" twice. uid 3 and user 2 find no
      // partner and drop out, and each match pairs the two items as l and r.
      check(arr(obj("l", a, "r", obj("uid", str("1"), "o", num(10))), obj("l", a, "r", obj("uid", str("1"), "o", num(11)))),
            call("join", users, orders, key("id"), key("uid")));
   }

   @Test
   void leftJoinKeepsUnmatchedLeftItems() {
      Value left = arr(obj("id", num(1)), obj("id", num(2)));
      Value right = arr(obj("id", num(2), "x", str("y")));
      // Left item 1 has no partner and appears with l only; item 2 is paired with its match.
      check(arr(obj("l", obj("id", num(1))), obj("l", obj("id", num(2)), "r", obj("id", num(2), "x", str("y")))),
            call("leftJoin", left, right, key("id"), key("id")));
   }

   @Test
   void partition() {
      // Matching items go under success and the rest under failure, each keeping its order.
      check(obj("success", nums(2), "failure", nums(1, 3)), call("partition", nums(1, 2, 3), even()));
   }

   @Test
   void slice() {
      // The start is inclusive and the end exclusive, giving positions 1 and 2.
      check(nums(2, 3), call("slice", nums(1, 2, 3, 4, 5), num(1), num(3)));
   }

   @Test
   void splitAt() {
      // l gets the items before index 1 and r the rest.
      check(obj("l", nums(1), "r", nums(2, 3)), call("splitAt", nums(1, 2, 3), num(1)));
   }

   @Test
   void splitWhere() {
      // The split falls before the first item above 2, at index 2.
      check(obj("l", nums(1, 2), "r", nums(3, 4)), call("splitWhere", nums(1, 2, 3, 4), fn(">", 2)));
   }

   @Test
   void sumBy() {
      check(num(7), call("sumBy", arr(obj("p", num(2)), obj("p", num(5))), key("p")));
   }

   @Test
   void take() {
      check(nums(1, 2), call("take", nums(1, 2, 3), num(2)));
   }

   @Test
   void takeWhile() {
      check(nums(1, 2), call("takeWhile", nums(1, 2, 5, 1), fn("<", 3)));
   }

   @Test
   void nullArraysGiveNullOrTheEmptyAnswer() {
      // With a null array these five give null, while every gives true, some false and divideBy
      // null.
      check(arr(NULL, NULL, NULL, NULL, NULL), arr(call("countBy", NULL, even()), call("take", NULL, num(1)), call("slice", NULL, num(0), num(1)),
            call("splitWhere", NULL, even()), call("sumBy", NULL, even())));
      check(arr(TRUE, FALSE, NULL), arr(call("every", NULL, even()), call("some", NULL, even()), call("divideBy", NULL, num(2))));
   }

   @Test
   void emptyArrays() {
      // Counts and sums of nothing are 0, searches give -1 and firstWith null; the slicing
      // functions give the empty array, and splitAt gives two empty halves.
      check(arr(num(0), num(0), num(-1), num(-1), NULL), arr(call("countBy", EMPTY, even()), call("sumBy", EMPTY, key("p")), call("indexWhere", EMPTY, even()),
            call("indexOf", EMPTY, num(1)), call("firstWith", EMPTY, even())));
      check(arr(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY), arr(call("take", EMPTY, num(2)), call("drop", EMPTY, num(1)), call("slice", EMPTY, num(0), num(2)),
            call("dropWhile", EMPTY, even()), call("takeWhile", EMPTY, even())));
      check(obj("l", EMPTY, "r", EMPTY), call("splitAt", EMPTY, num(1)));
   }

   @Test
   void takeAndDropPastEitherEnd() {
      Value a = nums(1, 2, 3);
      // A count of 0 or below takes nothing and drops nothing. A count at or past the length takes
      // or drops everything, and splitAt puts the whole array in l.
      check(arr(EMPTY, EMPTY, a), arr(call("take", a, num(0)), call("take", a, num(-1)), call("take", a, num(10))));
      check(arr(a, a, EMPTY), arr(call("drop", a, num(0)), call("drop", a, num(-2)), call("drop", a, num(3))));
      check(obj("l", a, "r", EMPTY), call("splitAt", a, num(10)));
   }

   @Test
   void splitWhereWithoutMatchSplitsBeforeTheStart() {
      // No item is above 5, so everything goes to r.
      check(obj("l", EMPTY, "r", nums(1, 2)), call("splitWhere", nums(1, 2), fn(">", 5)));
   }

   @Test
   void slicePastEitherEnd() {
      Value a = nums(1, 2, 3, 4);
      // A negative start acts as 0 and an end past the length as the length. A start at or after
      // the end gives the empty array, as slice(a, 3, 2) shows.
      check(arr(nums(1, 2), nums(2, 3, 4), EMPTY, EMPTY, EMPTY), arr(call("slice", a, num(-2), num(2)), call("slice", a, num(1), num(10)),
            call("slice", a, num(3), num(2)), call("slice", a, num(2), num(2)), call("slice", a, num(4), num(6))));
   }

   @Test
   void failingCriteriaFallBackToZeroUnlessTheFlagIsSet() {
      // Returns a string where countBy needs a boolean, while notNumber selects the string "x"
      // where sumBy needs a number.
      Value notBoolean = BuiltinFunctionValue.unary("f", AnyType$.MODULE$, (item, ctx) -> str("yes"));
      Value notNumber = key("p");
      Value items = arr(obj("p", str("x")));
      // With handling on, each failure falls back to 0.
      check(arr(num(0), num(0)), arr(call("countBy", items, notBoolean), call("sumBy", items, notNumber)));
      System.setProperty(CompiledControlFlow$.DISABLE_DEFAULT_EXCEPTION_HANDLING, "true");
      // With the flag set, the errors surface: a coercion error for the boolean and a no-overload
      // error for the sum.
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("countBy", items, notBoolean));
      assertThrows(UnexpectedFunctionCallTypesException.class, () -> call("sumBy", items, notNumber));
      // Inputs that never reach a failing criterion give their usual results even with the flag
      // set.
      check(arr(num(0), num(0), num(2), num(7)), arr(call("countBy", EMPTY, notBoolean), call("sumBy", EMPTY, notNumber),
            call("countBy", nums(1, 2, 3, 4), even()), call("sumBy", arr(obj("p", num(2)), obj("p", num(5))), key("p"))));
   }
}
