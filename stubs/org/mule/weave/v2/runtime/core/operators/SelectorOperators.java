// Stand-in for the script runtime's selectors: a key by name, an index or a range of an array or a string.
package org.mule.weave.v2.runtime.core.operators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.RangeValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/** A selection that finds nothing raises InvalidSelectionException; selecting on null gives null. */
public final class SelectorOperators {
   private SelectorOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("Value Selector", SelectorOperators::byName);
      dispatch.register("Dynamic Selector", SelectorOperators::dynamic);
   }

   public static InvalidSelectionException invalid(String reason) {
      return new InvalidSelectionException(new NoSuchElementException(reason));
   }

   private static Value byName(Value value, Value name, EvaluationContext ctx) {
      if (value == NullValue$.MODULE$) {
         return value;
      }
      String key = Values.text(name, ctx);
      if (value instanceof ObjectValue) {
         KeyValuePair entry = ((ObjectValue) value).entry(key);
         if (entry == null) {
            // A key the object lacks throws here, unlike the runtime, where selecting a missing
            // key of an object gives null.
            throw invalid("There is no key named '" + key + "'");
         }
         return entry.value();
      }
      List<Value> items = Values.itemsOrNull(value);
      if (items != null) {
         // An array selects the key from each of its objects that has it.
         List<Value> selected = new ArrayList<>();
         for (Value item : items) {
            Value object = item.materialize(ctx);
            if (object instanceof ObjectValue && ((ObjectValue) object).entry(key) != null) {
               selected.add(((ObjectValue) object).entry(key).value());
            }
         }
         return new ArrayValue(selected);
      }
      return null;
   }

   private static Value dynamic(Value value, Value selector, EvaluationContext ctx) {
      if (value == NullValue$.MODULE$) {
         return value;
      }
      if (selector instanceof StringValue || selector instanceof KeyValue) {
         return byName(value, selector, ctx);
      }
      if (value instanceof StringValue) {
         // Characters are counted as code points, as sizeOf and reduce count them.
         String text = ((StringValue) value).value();
         int size = text.codePointCount(0, text.length());
         if (selector instanceof NumberValue) {
            int index = index(selector, size, ctx);
            return new StringValue(text.substring(text.offsetByCodePoints(0, index), text.offsetByCodePoints(0, index + 1)));
         }
         if (selector instanceof RangeValue) {
            int[] bounds = bounds((RangeValue) selector, size);
            String part = text.substring(text.offsetByCodePoints(0, Math.min(bounds[0], bounds[1])), text.offsetByCodePoints(0, Math.max(bounds[0], bounds[1]) + 1));
            return new StringValue(bounds[0] <= bounds[1] ? part : new StringBuilder(part).reverse().toString());
         }
      }
      List<Value> items = Values.itemsOrNull(value);
      if (value instanceof ObjectValue) {
         items = new ArrayList<>();
         for (KeyValuePair entry : ((ObjectValue) value).entries()) {
            items.add(entry.value());
         }
      }
      if (items != null) {
         if (selector instanceof NumberValue) {
            return items.get(index(selector, items.size(), ctx));
         }
         if (selector instanceof RangeValue && !(value instanceof ObjectValue)) {
            int[] bounds = bounds((RangeValue) selector, items.size());
            List<Value> part = new ArrayList<>(items.subList(Math.min(bounds[0], bounds[1]), Math.max(bounds[0], bounds[1]) + 1));
            if (bounds[0] > bounds[1]) {
               Collections.reverse(part);
            }
            return new ArrayValue(part);
         }
      }
      return null;
   }

   /** A negative index counts from the end. */
   private static int index(Value selector, int size, EvaluationContext ctx) {
      long index = Values.decimal(selector, ctx).longValueExact();
      long from = index < 0 ? size + index : index;
      if (from < 0 || from >= size) {
         // An index past either end throws here, unlike the runtime, whose index selector gives
         // null for it.
         throw invalid("Index " + index + " is out of bounds (size " + size + ")");
      }
      return (int) from;
   }

   private static int[] bounds(RangeValue range, int size) {
      long start = range.start() < 0 ? size + range.start() : range.start();
      long end = range.end() < 0 ? size + range.end() : range.end();
      if (start < 0 || start >= size || end < 0 || end >= size) {
         throw invalid("Range " + range.start() + " to " + range.end() + " is out of bounds (size " + size + ")");
      }
      return new int[]{(int) start, (int) end};
   }
}
