/*
 * Tests whether an hour lies outside 0..23 and returns the answer as a boolean Value.
 * DateTimeFunction7 uses an instance as the range test for its hour check.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction10 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public LambdaFunction10(Frame frame) {
      this.frame = frame;
   }

   /**
    * AnyType means the argument type is not narrowed before the comparisons run.
    */
   public Type R() {
      return AnyType$.MODULE$;
   }

   // true when the hour lies outside 0..23
   public Value doExecute(Value hour, EvaluationContext ctx) {
      // Materialized so the two comparisons read a fully evaluated value.
      hour = hour.materialize(ctx);
      // The "<" comparison runs first. If the hour is below 0 the result is true and ">" is
      // skipped; otherwise the result is whether the hour is above 23. So -1 and 24 give true,
      // while 0 and 23 give false.
      boolean outOfRange = !CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("<", hour, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx)
            ? CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary(">", hour, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("23")), ctx), ctx) : true;
      // boxBoolean wraps the Java boolean back into a Value, the form a function value returns.
      return CompiledControlFlow$.MODULE$.boxBoolean(outOfRange);
   }
}
