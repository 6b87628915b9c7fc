/*
 * A one-argument function for Object input that hands the work to a two-argument function read
 * from its captured frame. It passes the input and a new LambdaFunction24 built over the same
 * frame, together with the names "dw::Core" and "pluck", and returns that call's result.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class NamesOfFunction23 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * The frame is captured at construction. Slot 95 is read from it on each call, and each
    * LambdaFunction24 this class creates shares it.
    */
   private final Frame frame;

   public NamesOfFunction23(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      // The cast throws ClassCastException if slot 95 holds anything other than a FunctionValue.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)frame.variableAt(95), value, new LambdaFunction24(frame), 2886, 43, "dw::Core", "pluck", ctx);
   }
}
