/*
 * Converts a string argument by forwarding it unchanged, together with the radix 2, to a
 * two-argument library function held in the captured frame. Its result and any errors come from
 * that delegate.
 */
package dw.core.numbers;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class FromBinaryFunction7 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public FromBinaryFunction7(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares string as the type of the single argument this function accepts.
    */
   public Type R() {
      return StringType$.MODULE$;
   }

   // fromRadixNumber(value, 2)
   public Value doExecute(Value value, EvaluationContext ctx) {
      // The radix is rebuilt from the string "2" into a runtime number on each call; the argument
      // is passed through as given.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(1), value, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("2")), 226, 46, "dw::core::Numbers", "fromRadixNumber", ctx);
   }
}
