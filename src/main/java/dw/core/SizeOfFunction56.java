/*
 * A one-argument function for Number input whose result depends on a no-argument function in frame
 * slot 69. When that call's result passes the if-condition check, it returns the number 1.
 * Otherwise it coerces the input to String and returns the result of the slot-66 function on that
 * string.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class SizeOfFunction56 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Slots 66 and 69 are read from this frame at call time, and the cast requires each to hold a
    * FunctionValue.
    */
   private final Frame frame;

   public SizeOfFunction56(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      // The slot-69 check runs first on every call. In the true branch the input is never coerced,
      // so input 12345 yields 1. In the false branch, 12345 becomes the string "12345", which is
      // handed to slot 66.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(69), 5315, 7, "dw::Core", "isLegacySizeOfNumber", ctx), ctx) ? NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")) : CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(66), CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 5318, 5, "dw::Core", "sizeOf", ctx);
   }
}
