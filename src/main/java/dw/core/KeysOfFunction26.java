/*
 * Applies the frame function at slot 95, called as pluck, to the object with a fresh
 * LambdaFunction27 that shares this frame, and returns that call's result.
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

public class KeysOfFunction26 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public KeysOfFunction26(final Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares the type of the one parameter as Object.
    */
   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(final Value object, final EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(95), object, new LambdaFunction27(this.frame), 2985, 45, "dw::Core", "pluck", ctx);
   }
}
