/*
 * Runs a replace-with chain over a text, a pattern and a replacement. The function in frame slot
 * 93, called as replace, gets the text and pattern. Its result then goes, along with a
 * LambdaFunction46 holding the replacement, to the function in slot 90, called as with. All three
 * arguments are String-typed.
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class ReplaceAllFunction45 extends AbstractTernaryFunctionValue implements FrameAware {
   private final Frame frame;

   public ReplaceAllFunction45(Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return StringType$.MODULE$;
   }

   public Type Second() {
      return StringType$.MODULE$;
   }

   public Type Third() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value text, Value pattern, Value replacement, EvaluationContext ctx) {
      // Only the replacement is materialized, because it is the value captured by
      // LambdaFunction46. The text and pattern are passed straight to replace.
      replacement = replacement.materialize(ctx);
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 90), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 93), text, pattern, 1800, 5, "dw::core::Strings", "replace", ctx), new LambdaFunction46(this.frame, replacement), 1800, 5, "dw::core::Strings", "with", ctx);
   }
}
