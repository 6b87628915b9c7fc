/*
 * Unary function for object input that calls a function read from the captured frame at slot 95,
 * passing the object and a new LambdaFunction30 bound to the same frame, and returns that call's
 * result.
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

public class ValuesOfFunction29 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Frame set once at construction; the delegate function is read from it and it is also handed
    * to each new lambda.
    */
   private final Frame frame;

   public ValuesOfFunction29(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return ObjectType$.MODULE$;
   }

   /**
    * The slot is read on every call, so the delegate is looked up at execution time rather than
    * cached when the object is built.
    */
   public Value doExecute(Value value, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(95), value, new LambdaFunction30(this.frame), 3028, 48, "dw::Core", "pluck", ctx);
   }
}
