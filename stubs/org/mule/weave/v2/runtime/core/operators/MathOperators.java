// Stand-in for the script runtime's arithmetic operators on numbers, and - of a key from an object.
package org.mule.weave.v2.runtime.core.operators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BinaryOperator;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.model.values.math.Number;

public final class MathOperators {
   private MathOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("+", (l, r, ctx) -> numbers(l, r, Number::plus));
      dispatch.register("-", (l, r, ctx) -> numbers(l, r, Number::minus));
      dispatch.register("-", (l, r, ctx) -> l instanceof ObjectValue && (r instanceof StringValue || r instanceof KeyValue) ? without((ObjectValue) l, Values.text(r, ctx)) : null);
      dispatch.register("*", (l, r, ctx) -> numbers(l, r, Number::times));
      dispatch.register("/", (l, r, ctx) -> numbers(l, r, Number::dividedBy));
   }

   /** The object without the keys of that name. */
   private static Value without(ObjectValue object, String name) {
      List<KeyValuePair> kept = new ArrayList<>();
      for (KeyValuePair entry : object.entries()) {
         if (!entry.key().name().equals(name)) {
            kept.add(entry);
         }
      }
      return new ObjectValue(kept);
   }

   private static Value numbers(Value l, Value r, BinaryOperator<Number> operation) {
      if (l instanceof NumberValue && r instanceof NumberValue) {
         return new NumberValue(operation.apply(((NumberValue) l).value(), ((NumberValue) r).value()));
      }
      return null;
   }
}
