// Stand-in for the script runtime's equality and ordering operators.
package org.mule.weave.v2.runtime.core.operators;

import java.util.Arrays;
import java.util.List;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.BooleanValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.LocalDateTimeValue;
import org.mule.weave.v2.model.values.LocalDateValue;
import org.mule.weave.v2.model.values.LocalTimeValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TimeValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class ComparisonOperators {
   private ComparisonOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("==", (l, r, ctx) -> bool(same(l, r, ctx)));
      dispatch.register("!=", (l, r, ctx) -> bool(!same(l, r, ctx)));
      dispatch.register("<", (l, r, ctx) -> order(l, r, ctx, c -> c < 0));
      dispatch.register(">", (l, r, ctx) -> order(l, r, ctx, c -> c > 0));
      dispatch.register("<=", (l, r, ctx) -> order(l, r, ctx, c -> c <= 0));
      dispatch.register(">=", (l, r, ctx) -> order(l, r, ctx, c -> c >= 0));
      dispatch.registerUnary("not", (v, ctx) -> v instanceof BooleanValue ? bool(!((BooleanValue) v).value()) : null);
   }

   private static Value bool(boolean value) {
      return BooleanValue$.MODULE$.apply(value);
   }

   private static Value order(Value l, Value r, EvaluationContext ctx, java.util.function.IntPredicate test) {
      Integer comparison = compare(l, r, ctx);
      return comparison == null ? null : bool(test.test(comparison));
   }

   /** How two values of one ordered kind compare, or null where they do not. */
   public static Integer compare(Value left, Value right, EvaluationContext ctx) {
      Value l = left.materialize(ctx);
      Value r = right.materialize(ctx);
      if (l instanceof NumberValue && r instanceof NumberValue) {
         return ((NumberValue) l).value().compareTo(((NumberValue) r).value());
      }
      if (isText(l) && isText(r)) {
         return Values.text(l, ctx).compareTo(Values.text(r, ctx));
      }
      if (l instanceof BooleanValue && r instanceof BooleanValue) {
         return Boolean.compare(((BooleanValue) l).value(), ((BooleanValue) r).value());
      }
      if (l instanceof LocalDateValue && r instanceof LocalDateValue) {
         return ((LocalDateValue) l).value().compareTo(((LocalDateValue) r).value());
      }
      if (l instanceof LocalDateTimeValue && r instanceof LocalDateTimeValue) {
         return ((LocalDateTimeValue) l).value().compareTo(((LocalDateTimeValue) r).value());
      }
      if (l instanceof LocalTimeValue && r instanceof LocalTimeValue) {
         return ((LocalTimeValue) l).value().compareTo(((LocalTimeValue) r).value());
      }
      if (l instanceof DateTimeValue && r instanceof DateTimeValue) {
         return ((DateTimeValue) l).value().toInstant().compareTo(((DateTimeValue) r).value().toInstant());
      }
      if (l instanceof TimeValue && r instanceof TimeValue) {
         return ((TimeValue) l).value().compareTo(((TimeValue) r).value());
      }
      return null;
   }

   private static boolean isText(Value value) {
      return value instanceof StringValue || value instanceof KeyValue;
   }

   /** Equality without coercion: numbers by amount, arrays item by item, objects by their entries in any order. */
   public static boolean same(Value left, Value right, EvaluationContext ctx) {
      Value l = left.materialize(ctx);
      Value r = right.materialize(ctx);
      List<Value> leftItems = Values.itemsOrNull(l);
      List<Value> rightItems = Values.itemsOrNull(r);
      if (leftItems != null || rightItems != null) {
         if (leftItems == null || rightItems == null || leftItems.size() != rightItems.size()) {
            return false;
         }
         for (int i = 0; i < leftItems.size(); i++) {
            if (!same(leftItems.get(i), rightItems.get(i), ctx)) {
               return false;
            }
         }
         return true;
      }
      if (l instanceof ObjectValue && r instanceof ObjectValue) {
         List<KeyValuePair> leftEntries = ((ObjectValue) l).entries();
         List<KeyValuePair> rightEntries = ((ObjectValue) r).entries();
         return leftEntries.size() == rightEntries.size() && leftEntries.stream().allMatch(entry -> {
            KeyValuePair other = ((ObjectValue) r).entry(entry.key().name());
            return other != null && same(entry.value(), other.value(), ctx);
         });
      }
      if (l instanceof KeyValue && r instanceof KeyValue) {
         return l.equals(r);
      }
      if (l instanceof BinaryValue && r instanceof BinaryValue) {
         return Arrays.equals(((BinaryValue) l).value(), ((BinaryValue) r).value());
      }
      if (l instanceof TypeValue && r instanceof TypeValue) {
         return ((TypeValue) l).type().name().equals(((TypeValue) r).type().name());
      }
      Integer comparison = compare(l, r, ctx);
      if (comparison != null) {
         return comparison == 0;
      }
      return l.equals(r);
   }
}
