/*
 * Tests the input by trimming it with the function in frame slot 30, labelled trim, and passing
 * the trimmed value to the function in slot 31, labelled isEmpty. R gives a union of the string
 * and null types.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsBlankFunction74 extends AbstractUnaryFunctionValue implements FrameAware {

  /**
   * Frame holding the trim and isEmpty functions in slots 30 and 31.
   */
  private final Frame frame;

  public IsBlankFunction74(Frame frame) {
    this.frame = frame;
  }

  public Type R() {
    return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
  }

  public Value doExecute(Value input, EvaluationContext evaluationContext) {
    // The order matters: isEmpty sees the trimmed value, never the raw input.
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) frame.variableAt(31)), CompiledCallSite$.MODULE$.call1(((FunctionValue) frame.variableAt(30)), input, 6982, 53, "dw::Core", "trim", evaluationContext), 6982, 45, "dw::Core", "isEmpty", evaluationContext);
  }
}
