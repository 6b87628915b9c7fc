/*
 * Wraps a number into a one-field object {years: n} and passes it to the function in frame slot 9,
 * at a call site labelled period. For example, 3 is sent on as {years: 3}, and the result of that
 * call is returned as is.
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

public class YearsFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public YearsFunction3(Frame frame) {
      this.frame = frame;
   }

   @Override
   public Type R() {
      // The single argument is declared as a Number.
      return NumberType$.MODULE$;
   }

   @Override
   public Value doExecute(Value years, EvaluationContext ctx) {
      // Parallel key and value arrays pair "years" with the argument before the slot 9 function is
      // called.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(9), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("years")}, new Value[]{years}, ctx), 258, 3, "dw::core::Periods", "period", ctx);
   }
}
