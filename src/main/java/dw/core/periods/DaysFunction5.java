/*
 * Turns a day count into a time amount. The materialized input goes to the frame function at slot
 * (0, 33), whose call site is labelled isDecimal, and evalIfCondition reads its answer to choose
 * between the slot 2 function labelled duration and the slot 9 function labelled period. Both
 * branches pass the same one-entry object {days: input}, so only the target differs.
 */
package dw.core.periods;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class DaysFunction5 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public DaysFunction5(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares NumberType as the type of the single argument, the value later wrapped under the
    * days key.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value input, EvaluationContext ctx) {
      // Materializing gives a fully evaluated value, since the input is read twice: once by the
      // decimal test and once as the object entry.
      input = input.materialize(ctx);

      Value result;
      // Fractional days become a duration, whole days a period
      if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 33), input, 376, 8, "dw::core::Periods", "isDecimal", ctx), ctx)) {
         result = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(2), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("days")}, new Value[]{input}, ctx), 377, 9, "dw::core::Periods", "duration", ctx);
      } else {
         result = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(9), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("days")}, new Value[]{input}, ctx), 379, 9, "dw::core::Periods", "period", ctx);
      }

      return result;
   }
}
