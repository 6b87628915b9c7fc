/*
 * A two-argument function for a Null left argument and any right argument. It ignores both
 * arguments and returns a new LambdaFunction33 built over the frame captured at construction.
 */
package dw.core;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ReplaceFunction32 extends AbstractBinaryFunctionValue implements FrameAware {
   /**
    * Shared with every LambdaFunction33 this instance creates.
    */
   private final Frame frame;

   public ReplaceFunction32(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   /**
    * A fresh lambda object is created on each call, and it shares this instance's frame.
    */
   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return new LambdaFunction33(this.frame);
   }
}
