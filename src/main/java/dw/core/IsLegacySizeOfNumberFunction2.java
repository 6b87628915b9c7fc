/*
 * Takes no arguments and returns whatever the frame function at slot 141, called as
 * evaluateCompatibilityFlag, yields for the fixed legacy size-of-number flag name.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class IsLegacySizeOfNumberFunction2 extends AbstractEmptyFunctionValue implements FrameAware {
   private final Frame frame;

   public IsLegacySizeOfNumberFunction2(final Frame frame) {
      this.frame = frame;
   }

   public Value doExecute(final EvaluationContext ctx) {
      // Nothing is cached in this object, so the flag lookup runs again on every call.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(141), StringValue$.MODULE$.apply("com.mulesoft.dw.legacySizeOfNumber"), 362, 39, "dw::Core", "evaluateCompatibilityFlag", ctx);
   }
}
