/*
 * Checks the tree module's path functions and mapLeafValues. A path is an array of selector
 * objects made by the values module's field, index and attr, each showing as kind, namespace and
 * selector. Tree reads these back to render an expression string or to test the kind of the last
 * step. mapLeafValues walks an object or array and replaces each leaf with what the given function
 * returns for that leaf and its path, attribute values on keys included.
 */
package dw.util.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import dw.util.values.ValuesModule;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NamespaceValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class TreeModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final TreeModule tree = Module.load(TreeModule.class);
   private final ValuesModule values = Module.load(ValuesModule.class);
   /**
    * Namespace with prefix x, shared so the namespace test can compare by equality.
    */
   private static final NamespaceValue NS = new NamespaceValue("x", "http://x");

   private static Value num(long n) {
      return Values.number(n);
   }

   private static ArrayValue arr(Value... items) {
      return new ArrayValue(List.of(items));
   }

   /**
    * A key may be a prepared KeyValue carrying a namespace and attributes; plain names become
    * simple keys.
    */
   private static ObjectValue obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         Object key = keysAndValues[i];
         entries.add(new KeyValuePair(key instanceof KeyValue ? (KeyValue) key : new KeyValue((String) key), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   private String show(Value value) {
      return Values.show(value, ctx);
   }

   /** The path user[0].@id, built by dw::util::Values, whose kinds Tree reads back. */
   private Value path() {
      return arr(values.call("field", ctx, Values.string("user")), values.call("index", ctx, num(0)), values.call("attr", ctx, Values.string("id")));
   }

   @Test
   void asExpressionString() {
      // A field step renders as .name, an index step as [n], and an attribute step as .@name.
      assertEquals("\".user[0].@id\"", show(tree.call("asExpressionString", ctx, path())));
   }

   @Test
   void kindTestsReadTheLastElement() {
      // Keeping only the first two steps leaves the index as the last one.
      Value toIndex = new ArrayValue(((ArrayValue) path()).value().subList(0, 2));
      // The kind comes from the last step: attribute here, array when an index is last, object
      // when a field is last.
      assertEquals("true", show(tree.call("isAttributeType", ctx, path())));
      assertEquals("true", show(tree.call("isArrayType", ctx, toIndex)));
      assertEquals("true", show(tree.call("isObjectType", ctx, arr(values.call("field", ctx, Values.string("a"))))));
   }

   @Test
   void kindTestsOnAnEmptyPathAreFalse() {
      // An empty path has no last step, and the test gives false rather than failing.
      assertEquals("false", show(tree.call("isObjectType", ctx, arr())));
      // The full path ends in an attribute, so isArrayType is false although an index appears
      // earlier.
      assertEquals("false", show(tree.call("isArrayType", ctx, path())));
   }

   @Test
   void mapLeafValuesGivesEachLeafItsPath() {
      BuiltinFunctionValue toPath = BuiltinFunctionValue.binary("toPath", AnyType$.MODULE$, AnyType$.MODULE$, (v, p, c) -> tree.call("asExpressionString", c, p));
      // Leaves 1, 2 and 3 get their paths, array items through index steps; the empty object e has
      // no leaves and stays {}.
      Value mapped = tree.call("mapLeafValues", ctx, obj("a", num(1), "b", arr(num(2), obj("c", num(3))), "e", obj()), toPath);
      assertEquals("{a: \".a\", b: [\".b[0]\", {c: \".b[1].c\"}], e: {}}", show(mapped));
   }

   @Test
   void mapLeafValuesMapsAttributesAndKeepsNamespaces() {
      // The key user has namespace NS and two attributes: id, also in NS, and lang with none; id's
      // own key is built with null attributes.
      KeyValue key = new KeyValue("user", NS, obj(new KeyValue("id", NS, null), num(7), "lang", num(8)));
      BuiltinFunctionValue lastElement = BuiltinFunctionValue.binary("last", AnyType$.MODULE$, AnyType$.MODULE$, (v, p, c) -> {
         List<Value> items = Values.items(p, c);
         return items.get(items.size() - 1);
      });
      // The function returns only the last path step, so each leaf shows the selector that reached
      // it.
      ObjectValue mapped = (ObjectValue) tree.call("mapLeafValues", ctx, obj(key, num(1)), lastElement);
      KeyValue mappedKey = mapped.entries().get(0).key();
      // The mapped key keeps its namespace.
      assertEquals(NS, mappedKey.namespace());
      // The value 1 is reached through an object field step that carries the key's namespace.
      assertEquals("{kind: \"Object\", namespace: ns x http://x, selector: \"user\"}", show(mapped.entries().get(0).value()));
      // Attribute values count as leaves too: each is replaced by an Attribute step, with a null
      // namespace for lang.
      assertEquals("{id: {kind: \"Attribute\", namespace: ns x http://x, selector: \"id\"}, lang: {kind: \"Attribute\", namespace: null, selector: \"lang\"}}", show(mappedKey.attributes()));
   }

   @Test
   void mapLeafValuesOnALeafGivesTheEmptyPath() {
      BuiltinFunctionValue pathOf = BuiltinFunctionValue.binary("pathOf", AnyType$.MODULE$, AnyType$.MODULE$, (v, p, c) -> p);
      // A bare number is itself the only leaf, reached by an empty path.
      assertEquals("[]", show(tree.call("mapLeafValues", ctx, num(5), pathOf)));
   }
}
