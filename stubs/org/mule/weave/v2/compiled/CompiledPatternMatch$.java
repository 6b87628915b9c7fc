// Stand-in for the script runtime's pattern matching helpers of compiled match expressions.
package org.mule.weave.v2.compiled;

import java.util.List;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.operators.ComparisonOperators;

public final class CompiledPatternMatch$ {
   public static final CompiledPatternMatch$ MODULE$ = new CompiledPatternMatch$();

   private CompiledPatternMatch$() {
   }

   public boolean matchesEmptyArray(Value value, EvaluationContext ctx) {
      List<Value> items = Values.itemsOrNull(value.materialize(ctx));
      return items != null && items.isEmpty();
   }

   public boolean matchesArrayHeadTail(Value value, EvaluationContext ctx) {
      List<Value> items = Values.itemsOrNull(value.materialize(ctx));
      return items != null && !items.isEmpty();
   }

   /** The head of a non-empty array and the array of the rest. */
   public Value[] decomposeArray(Value value, EvaluationContext ctx) {
      List<Value> items = Values.itemsOrNull(value.materialize(ctx));
      return new Value[]{items.get(0), new ArrayValue(items.subList(1, items.size()))};
   }

   public boolean matchesType(Value value, TypeValue type, EvaluationContext ctx) {
      return type.type().accepts(value.materialize(ctx), ctx);
   }

   public boolean matchesLiteral(Value value, Value literal, EvaluationContext ctx) {
      return ComparisonOperators.same(value.materialize(ctx), literal, ctx);
   }

   public RuntimeException noMatchFound(Value value, EvaluationContext ctx) {
      return new IllegalStateException("Unable to match " + Values.show(value, ctx));
   }
}
