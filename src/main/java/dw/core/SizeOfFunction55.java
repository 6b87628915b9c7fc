/*
 * A one-argument function for LocalDateTime input. It coerces the input to String via the "as"
 * operator, then passes the string to the one-argument function in frame slot 66 under the name
 * "sizeOf", returning its result.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class SizeOfFunction55 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Slot 66 is fetched from this frame at each call, not at construction, and must hold a
    * FunctionValue whenever doExecute runs.
    */
   private final Frame frame;

   public SizeOfFunction55(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return LocalDateTimeType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      // Java evaluates the "as" coercion before call1. If the coercion throws, the exception
      // escapes and the slot-66 function is skipped.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(66), CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 5246, 3, "dw::Core", "sizeOf", ctx);
   }
}
