// Stand-in for the script runtime's builders of the arrays and objects that compiled code writes.
package org.mule.weave.v2.compiled;

import java.util.ArrayList;
import java.util.List;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class CompiledCollections$ {
   public static final CompiledCollections$ MODULE$ = new CompiledCollections$();

   private CompiledCollections$() {
   }

   public ArrayValue arrayOf(Value[] items) {
      return new ArrayValue(List.of(items));
   }

   /** The keys are names (String) or keys. */
   public ObjectValue objectOf(Value[] keys, Value[] values, EvaluationContext ctx) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keys.length; i++) {
         Value key = keys[i].materialize(ctx);
         entries.add(new KeyValuePair(key instanceof KeyValue ? (KeyValue) key : new KeyValue(((StringValue) key).value()), values[i]));
      }
      return new ObjectValue(entries);
   }

   /** The head followed by the items of the tail. */
   public ArrayValue headTailArray(Value head, Value tail, EvaluationContext ctx) {
      List<Value> items = new ArrayList<>();
      items.add(head);
      items.addAll(Values.items(tail.materialize(ctx), ctx));
      return new ArrayValue(items);
   }

   /** A key of that name (a String, or a key whose namespace it keeps) with those attributes (an object, or null for none). */
   public KeyValue keyOf(Value name, Value attributes, EvaluationContext ctx) {
      Value n = name.materialize(ctx);
      Value a = attributes.materialize(ctx);
      KeyValue key = n instanceof KeyValue ? (KeyValue) n : new KeyValue(((StringValue) n).value());
      return new KeyValue(key.name(), key.namespace(), a instanceof ObjectValue ? (ObjectValue) a : null);
   }
}
