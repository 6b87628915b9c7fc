/*
 * Converts a number argument to its hexadecimal form by forwarding it unchanged, with the radix
 * 16, to a two-argument library function held in the captured frame. The delegate produces the
 * result and any errors.
 */
package dw.core.numbers;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToHexFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public ToHexFunction1(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares number as the type of the single argument this function accepts.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   // toRadixNumber(value, 16)
   public Value doExecute(Value value, EvaluationContext ctx) {
      // The radix is rebuilt from the string "16" on each call, and the function is read from slot
      // 0 of the frame.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0), value, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("16")), 58, 37, "dw::core::Numbers", "toRadixNumber", ctx);
   }
}
