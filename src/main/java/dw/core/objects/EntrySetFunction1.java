/*
 * Returns the entries of its argument by forwarding it unchanged to a one-argument library
 * function held in the captured frame. It adds no logic of its own, so its result and errors are
 * those of that function.
 */
package dw.core.objects;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class EntrySetFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public EntrySetFunction1(Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares the argument type as any, so no narrower type is required before delegating.
    */
   public Type R() {
      return AnyType$.MODULE$;
   }

   // Delegates to entriesOf(value)
   public Value doExecute(Value value, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 98), value, 61, 90, "dw::core::Objects", "entriesOf", ctx);
   }
}
