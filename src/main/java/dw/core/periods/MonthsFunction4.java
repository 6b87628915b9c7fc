/*
 * Wraps its argument as the one-entry object {months: value} and passes it to the frame function
 * at slot 9, whose call site is labelled period, returning whatever that call yields. Unlike the
 * day count, no decimal test can send months to the duration function, so every month count goes
 * through the same period call.
 */
package dw.core.periods;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class MonthsFunction4 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public MonthsFunction4(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares the single argument as a Number, the value placed under the months key.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value input, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(9), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("months")}, new Value[]{input}, ctx), 311, 3, "dw::core::Periods", "period", ctx);
   }
}
