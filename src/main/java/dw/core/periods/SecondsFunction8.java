/*
 * Wraps a number into a one-field object {seconds: n} and passes it to the function in frame slot
 * 2, at a call site labelled duration. For example, 30 is sent on as {seconds: 30}, and the result
 * of that call is returned unchanged.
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

public class SecondsFunction8 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public SecondsFunction8(Frame frame) {
      this.frame = frame;
   }

   @Override
   public Type R() {
      // The single argument is declared as a Number.
      return NumberType$.MODULE$;
   }

   @Override
   public Value doExecute(Value seconds, EvaluationContext ctx) {
      // The object is built from parallel key and value arrays, so the single key "seconds" is
      // paired with the argument.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(2), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("seconds")}, new Value[]{seconds}, ctx), 557, 3, "dw::core::Periods", "duration", ctx);
   }
}
