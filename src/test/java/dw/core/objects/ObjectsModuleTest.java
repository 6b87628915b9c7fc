/*
 * Tests the objects module's functions that list an object's entries, keys, names and values, plus
 * its entry predicates on null input. Results are compared through their displayed text, so a
 * match means the same printed structure and not Java equality. `keyIs` builds a two-argument
 * callback that receives each entry's value and key and compares the key's text with the runtime's
 * own == operator.
 */
package dw.core.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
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

class ObjectsModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final ObjectsModule objects = Module.load(ObjectsModule.class);
   private static final Value NULL = NullValue$.MODULE$;
   private static final Value TRUE = BooleanValue$.MODULE$.apply(true);
   private static final Value FALSE = BooleanValue$.MODULE$.apply(false);
   /**
    * A shared two-field object, {a: 1, b: 2}, used as input by several tests.
    */
   private static final Value AB = obj("a", Values.number(1), "b", Values.number(2));

   private static Value arr(Value... items) {
      // `List.of` rejects null items, so the runtime null must be passed as the NULL constant.
      return new ArrayValue(List.of(items));
   }

   private static Value obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) keysAndValues[i]), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   /** A condition on (value, key): the key's name is the text. */
   private static Value keyIs(String name) {
      // The second argument is the key. It is turned into text and then into a string, so the
      // comparison is between strings, and the callback returns whatever the == dispatch yields.
      return BuiltinFunctionValue.binary("c", AnyType$.MODULE$, AnyType$.MODULE$, (value, key, ctx) -> CompiledOperatorDispatch$.MODULE$.executeBinary("==", Values.string(Values.text(key, ctx)), Values.string(name), ctx));
   }

   private Value call(String name, Value... args) {
      return objects.call(name, ctx, args);
   }

   /**
    * Comparing the shown text lets a key value and a string that print alike be told apart only
    * where the display differs. That is why keySet also checks the item class.
    */
   private void check(Value expected, Value actual) {
      assertEquals(Values.show(expected, ctx), Values.show(actual, ctx));
   }

   @Test
   void entrySet() {
      // Each entry becomes an object with the key, the value and an empty attributes object.
      check(arr(obj("key", new KeyValue("a"), "value", Values.number(1), "attributes", obj())), call("entrySet", obj("a", Values.number(1))));
   }

   @Test
   void keySet() {
      Value keys = call("keySet", AB);
      check(arr(new KeyValue("a"), new KeyValue("b")), keys);
      // The first item must materialize as a `KeyValue`, which separates keySet from nameSet,
      // whose items are strings.
      assertEquals(KeyValue.class, Values.items(keys, ctx).get(0).materialize(ctx).getClass());
   }

   @Test
   void nameSet() {
      check(arr(Values.string("a"), Values.string("b")), call("nameSet", AB));
   }

   @Test
   void valueSet() {
      check(arr(Values.number(1), Values.number(2)), call("valueSet", AB));
   }

   @Test
   void nullAndEmptyObjects() {
      // With a null object, everyEntry gives true, someEntry gives false, and entrySet gives null.
      check(arr(TRUE, FALSE, NULL), arr(call("everyEntry", NULL, keyIs("a")), call("someEntry", NULL, keyIs("a")), call("entrySet", NULL)));
      // An empty object gives an empty array from all four listing functions.
      check(arr(arr(), arr(), arr(), arr()), arr(call("entrySet", obj()), call("keySet", obj()), call("nameSet", obj()), call("valueSet", obj())));
   }
}
