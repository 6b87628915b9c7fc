/*
 * Converts a number argument to its binary form by forwarding it unchanged, with the radix 2, to a
 * two-argument library function held in the captured frame. The delegate produces the result and
 * any errors.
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

public class ToBinaryFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public ToBinaryFunction3(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares number as the type of the single argument this function accepts.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   // toRadixNumber(value, 2)
   public Value doExecute(Value value, EvaluationContext ctx) {
      // The radix is rebuilt from the string "2" on each call, and the function is read from slot
      // 0 of the frame.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0), value, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("2")), 114, 40, "dw::core::Numbers", "toRadixNumber", ctx);
   }
}
