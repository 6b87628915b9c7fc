// Stand-in for the script runtime's arithmetic operators on numbers.
package org.mule.weave.v2.runtime.core.operators;

import java.util.function.BinaryOperator;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number;

public final class MathOperators {
   private MathOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("+", (l, r, ctx) -> numbers(l, r, Number::plus));
      dispatch.register("-", (l, r, ctx) -> numbers(l, r, Number::minus));
      dispatch.register("*", (l, r, ctx) -> numbers(l, r, Number::times));
      dispatch.register("/", (l, r, ctx) -> numbers(l, r, Number::dividedBy));
   }

   private static Value numbers(Value l, Value r, BinaryOperator<Number> operation) {
      if (l instanceof NumberValue && r instanceof NumberValue) {
         return new NumberValue(operation.apply(((NumberValue) l).value(), ((NumberValue) r).value()));
      }
      return null;
   }
}
