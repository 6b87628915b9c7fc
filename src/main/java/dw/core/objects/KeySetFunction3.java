/*
 * Returns the keys of an object by forwarding it unchanged to a one-argument library function held
 * in the captured frame. It adds no logic of its own, so its result and errors are those of that
 * function.
 */
package dw.core.objects;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class KeySetFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public KeySetFunction3(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares object as the type of the single argument this function accepts.
    */
   public Type R() {
      return ObjectType$.MODULE$;
   }

   // Delegates to keysOf(value)
   public Value doExecute(Value value, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 96), value, 189, 45, "dw::core::Objects", "keysOf", ctx);
   }
}
