/*
 * Runs a replace-with chain over a text and a pattern, with no separate replacement argument. The
 * function in frame slot 93, called as replace, receives the text and pattern. Its result is then
 * passed, together with a new LambdaFunction86, to the function in slot 90, called as with. Both
 * arguments are String-typed per L() and R().
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class RemoveFunction85 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public RemoveFunction85(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return StringType$.MODULE$;
   }

   public Type R() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value text, Value pattern, EvaluationContext ctx) {
      // The inner replace call runs first, and its value becomes the first argument of with.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 90), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 93), text, pattern, 2573, 5, "dw::core::Strings", "replace", ctx), new LambdaFunction86(this.frame), 2573, 5, "dw::core::Strings", "with", ctx);
   }
}
