/*
 * Tests the values module, which is loaded through Module.load and called by function name on
 * values built with the helpers below. Each result is rendered with Values.show and compared as
 * text, so the expected strings pin down both content and key order. attr, field and index only
 * build selector objects that carry a kind, a namespace and a selector. mask and update take a
 * value and a selector and return a function, and with() then calls that function with the
 * replacer. The cases cover nesting, namespaced attributes, selectors that match nothing, and null
 * input.
 */
package dw.util.values;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dw.Module;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NamespaceValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class ValuesModuleTest {
   /**
    * JUnit 5 creates a new instance for each test method by default, so each test gets a fresh
    * context and a freshly loaded module.
    */
   private final EvaluationContext ctx = new EvaluationContext();
   private final ValuesModule values = Module.load(ValuesModule.class);
   /**
    * A key in this namespace does not match a plain key of the same name, which is why the
    * namespaced selectors below leave the plain twin untouched.
    */
   private static final NamespaceValue NS = new NamespaceValue("x", "http://x");
   /** The provider of mask: called with the leaf and its path. */
   private static final FunctionValue STARS = BuiltinFunctionValue.binary("stars", AnyType$.MODULE$, AnyType$.MODULE$, (v, p, c) -> Values.string("***"));
   /**
    * Adds one to the number through its long value, so 1 becomes 2 and 2 becomes 3 in the update
    * tests.
    */
   private static final FunctionValue PLUS_ONE = BuiltinFunctionValue.unary("plusOne", NumberType$.MODULE$, (v, c) -> Values.number(Values.decimal(v, c).longValue() + 1));

   private static Value str(String s) {
      return Values.string(s);
   }

   private static Value num(long n) {
      return Values.number(n);
   }

   private static ArrayValue arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

   /**
    * Arguments alternate between key and value, and a key is either a String or a KeyValue. An odd
    * count fails on i + 1 with ArrayIndexOutOfBoundsException, and any other key type fails the
    * String cast.
    */
   private static ObjectValue obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         Object key = keysAndValues[i];
         // A String key becomes a KeyValue with that name only, without a namespace or attributes.
         entries.add(new KeyValuePair(key instanceof KeyValue ? (KeyValue) key : new KeyValue((String) key), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   private String show(Value value) {
      return Values.show(value, ctx);
   }

   /** The function that mask or update gives, called as with calls it. */
   private Value with(String function, Value value, Value selector, FunctionValue replacer) {
      // The first call supplies the value and the selector and must return a function, otherwise
      // the cast fails. The second call passes the replacer, which mask calls with the leaf and
      // its path and update calls with the leaf alone.
      return ((FunctionValue) values.call(function, ctx, value, selector)).call(new Value[]{replacer}, ctx);
   }

   /** An object of one key user, with an id attribute in namespace x and one in none. */
   private static ObjectValue withAttributes() {
      // The key user carries two attributes, id = 1 in namespace x and id = 2 in none, and its
      // value is "u".
      return obj(new KeyValue("user", null, obj(new KeyValue("id", NS, null), num(1), "id", num(2))), str("u"));
   }

   private static ObjectValue attributesOf(Value object) {
      // Reads the attributes of the first key only, and this is null when that key has none, as
      // the last test relies on.
      return ((ObjectValue) object).entries().get(0).key().attributes();
   }

   @Test
   void attrWithAndWithoutNamespace() {
      assertEquals("{kind: \"Attribute\", namespace: null, selector: \"id\"}", show(values.call("attr", ctx, str("id"))));
      assertEquals("{kind: \"Attribute\", namespace: ns x http://x, selector: \"id\"}", show(values.call("attr", ctx, NS, str("id"))));
   }

   @Test
   void field() {
      assertEquals("{kind: \"Object\", namespace: null, selector: \"a\"}", show(values.call("field", ctx, str("a"))));
      assertEquals("{kind: \"Object\", namespace: ns x http://x, selector: \"a\"}", show(values.call("field", ctx, NS, str("a"))));
   }

   @Test
   void index() {
      assertEquals("{kind: \"Array\", namespace: null, selector: 2}", show(values.call("index", ctx, num(2))));
   }

   @Test
   void maskByFieldAndByIndex() {
      // Selecting by field masks every matching key at any depth. Selecting by index 1 masks the
      // second element of every array at any depth, so [1, 2, [3, 4]] gives [1, "***", [3,
      // "***"]].
      assertEquals("{user: \"u\", password: \"***\", more: {password: \"***\"}}", show(with("mask", obj("user", str("u"), "password", str("p"), "more", obj("password", str("q"))), str("password"), STARS)));
      assertEquals("[1, \"***\", [3, \"***\"]]", show(with("mask", arr(num(1), num(2), arr(num(3), num(4))), num(1), STARS)));
   }

   @Test
   void maskWhosePathIsMissingOrOnNull() {
      // A selector that matches nothing returns the value unchanged, and null input gives back the
      // same NullValue singleton.
      assertEquals("{a: 1}", show(with("mask", obj("a", num(1)), str("b"), STARS)));
      assertEquals(NullValue$.MODULE$, with("mask", NullValue$.MODULE$, str("a"), STARS));
   }

   @Test
   void maskAttributesWithAndWithoutNamespace() {
      // An attribute selector without a namespace matches both ids. With namespace x it matches
      // only the first, leaving {id: "***", id: 2}.
      assertEquals("{id: \"***\", id: \"***\"}", show(attributesOf(with("mask", withAttributes(), values.call("attr", ctx, str("id")), STARS))));
      assertEquals("{id: \"***\", id: 2}", show(attributesOf(with("mask", withAttributes(), values.call("attr", ctx, NS, str("id")), STARS))));
   }

   @Test
   void maskByFieldWithNamespace() {
      ObjectValue value = obj(new KeyValue("a", NS, null), num(1), "a", num(2));
      assertEquals("{a: \"***\", a: 2}", show(with("mask", value, values.call("field", ctx, NS, str("a")), STARS)));
   }

   @Test
   void updateByFieldAndByIndex() {
      assertEquals("{a: 2, b: 2}", show(with("update", obj("a", num(1), "b", num(2)), str("a"), PLUS_ONE)));
      assertEquals("[1, 3, 3]", show(with("update", arr(num(1), num(2), num(3)), num(1), PLUS_ONE)));
      // A field selector applied to an array updates each element object that has the field. {b:
      // 1} and 5 have no a, so they stay as they are.
      assertEquals("[{a: 2}, {b: 1}, 5]", show(with("update", arr(obj("a", num(1)), obj("b", num(1)), num(5)), str("a"), PLUS_ONE)));
   }

   @Test
   void updateWhosePathIsMissingOrOnNull() {
      assertEquals("{a: 1}", show(with("update", obj("a", num(1)), str("b"), PLUS_ONE)));
      // Index 3 lies past the single element, so the array is returned unchanged.
      assertEquals("[1]", show(with("update", arr(num(1)), num(3), PLUS_ONE)));
      assertEquals(NullValue$.MODULE$, with("update", NullValue$.MODULE$, str("a"), PLUS_ONE));
   }

   @Test
   void updateByElement() {
      // Only the namespaced id changes, from 1 to 2. The plain id was already 2, which gives {id:
      // 2, id: 2}.
      assertEquals("{id: 2, id: 2}", show(attributesOf(with("update", withAttributes(), values.call("attr", ctx, NS, str("id")), PLUS_ONE))));
      assertEquals("{a: 1, b: 3}", show(with("update", obj("a", num(1), "b", num(2)), values.call("field", ctx, str("b")), PLUS_ONE)));
      // Updating an attribute of a key that has none leaves its attributes null and does not
      // create them.
      assertNull(attributesOf(with("update", obj("k", num(1)), values.call("attr", ctx, str("id")), PLUS_ONE)));
   }
}
