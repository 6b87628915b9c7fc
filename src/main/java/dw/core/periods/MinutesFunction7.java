/*
 * Wraps its argument as the one-entry object {minutes: value} and passes it to the frame function
 * at slot 2, whose call site is labelled duration, returning whatever that call yields. There is
 * no decimal test here, so whole and fractional minute counts take the same path.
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

public class MinutesFunction7 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public MinutesFunction7(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares the single argument as a Number, the value placed under the minutes key.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value minutes, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(2), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("minutes")}, new Value[]{minutes}, ctx), 501, 3, "dw::core::Periods", "duration", ctx);
   }
}
