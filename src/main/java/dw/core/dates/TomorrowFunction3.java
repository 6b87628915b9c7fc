/*
 * Produces the date one day after the current one by calling two library functions found in a
 * captured frame and combining their results through the runtime's binary "+" operator. It takes
 * no arguments, and the frame given at construction is its only state.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class TomorrowFunction3 extends AbstractEmptyFunctionValue implements FrameAware {
   /**
    * Frame holding both callee functions; it is read on every execution, so the slots used below
    * must hold function values.
    */
   private final Frame frame;

   public TomorrowFunction3(Frame frame) {
      this.frame = frame;
   }

   // today() + days(1)
   public Value doExecute(EvaluationContext ctx) {
      // Java evaluates arguments left to right, so today runs before days, and the literal 1 is
      // built from a string into a runtime number on each call.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("+", CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(48), 100, 24, "dw::core::Dates", "today", ctx), CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(1, 7), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), 100, 34, "dw::core::Dates", "days", ctx), ctx);
   }
}
