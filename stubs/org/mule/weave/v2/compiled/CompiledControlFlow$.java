// Stand-in for the script runtime's control flow helpers of compiled code: conditions and the default operator.
package org.mule.weave.v2.compiled;

import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.BooleanValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class CompiledControlFlow$ {
   public static final CompiledControlFlow$ MODULE$ = new CompiledControlFlow$();
   /** The setting that stops the default operator from turning failures into its default. */
   public static final String DISABLE_DEFAULT_EXCEPTION_HANDLING = "com.mulesoft.dw.defaultOperator.disableExceptionHandling";

   private CompiledControlFlow$() {
   }

   /** A condition is a Boolean; a missing one (null) is false. */
   public boolean evalIfCondition(Value condition, EvaluationContext ctx) {
      return coerceToBoolean(condition, ctx);
   }

   public boolean coerceToBoolean(Value value, EvaluationContext ctx) {
      Value condition = value.materialize(ctx);
      if (condition instanceof BooleanValue) {
         return ((BooleanValue) condition).value();
      }
      if (condition == NullValue$.MODULE$) {
         return false;
      }
      throw new UnsupportedTypeCoercionException("Cannot coerce " + Values.show(condition, ctx) + " to Boolean");
   }

   public Value boxBoolean(boolean value) {
      return BooleanValue$.MODULE$.apply(value);
   }

   public boolean isNull(Value value, EvaluationContext ctx) {
      return value.materialize(ctx) == NullValue$.MODULE$;
   }

   /** A failure on the left of the default operator gives the default unless the setting disables that. */
   public boolean shouldFallbackOnDefault(Throwable error, EvaluationContext ctx) {
      return !Boolean.getBoolean(DISABLE_DEFAULT_EXCEPTION_HANDLING);
   }
}
