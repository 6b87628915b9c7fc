/*
 * Checks one seconds value for dw::core::Dates by materializing it, comparing it with 0 and 59
 * through the runtime's operator dispatch, and returning a script boolean.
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

/**
 * Range test handed to failIf for the seconds field. A true result marks the second as out of
 * range.
 */
public class LambdaFunction12 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public LambdaFunction12(Frame frame) {
      this.frame = frame;
   }

   /**
    * Accepts any argument type. How a non-number behaves is left to the two comparisons.
    */
   public Type R() {
      return AnyType$.MODULE$;
   }

   // true when the second lies outside 0..59
   public Value doExecute(Value second, EvaluationContext ctx) {
      // Forces the second once, so both comparisons read the same evaluated value.
      second = second.materialize(ctx);
      // Below 0 gives true without the second comparison, otherwise the result is second > 59. So
      // -1 and 60 give true, while 0 and 59 give false.
      boolean outOfRange = !CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("<", second, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx)
            ? CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary(">", second, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("59")), ctx), ctx) : true;
      // The Java boolean is boxed back into a script Value. A fractional 59.5 is greater than 59,
      // so it is also out of range, while 30 gives false.
      return CompiledControlFlow$.MODULE$.boxBoolean(outOfRange);
   }
}
