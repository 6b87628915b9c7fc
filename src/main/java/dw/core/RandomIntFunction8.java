/*
 * A one-argument function for Number input. It multiplies the result of a no-argument function
 * from frame slot 127 by the input, passes the product to a one-argument function from frame slot
 * 37, and returns that result.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class RandomIntFunction8 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Captured at construction and read on every call, so slots 37 and 127 must hold FunctionValues
    * by the time doExecute runs.
    */
   private final Frame frame;

   public RandomIntFunction8(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      // Calls run innermost first: the slot-127 call (named "random") runs, then "*" is dispatched
      // on its result and the input, and only then is the slot-37 function (named "floor") called.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(37), CompiledOperatorDispatch$.MODULE$.executeBinary("*", CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(127), 1021, 51, "dw::Core", "random", ctx), value, ctx), 1021, 45, "dw::Core", "floor", ctx);
   }
}
