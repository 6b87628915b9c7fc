/*
 * Builds its result by handing the input to the function held in frame slot 95, at a call site
 * labelled pluck in dw::Core, together with a lambda created on the same frame.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class EntriesOfFunction20 extends AbstractUnaryFunctionValue implements FrameAware {

  /**
   * Frame passed on to the lambda, so both read the same variable slots.
   */
  private final Frame frame;

  public EntriesOfFunction20(Frame frame) {
    this.frame = frame;
  }

  public Type R() {
    return AnyType$.MODULE$;
  }

  public Value doExecute(Value input, EvaluationContext evaluationContext) {
    // The cast to FunctionValue throws a ClassCastException if slot 95 holds another kind of
    // value.
    return CompiledCallSite$.MODULE$.call2(((FunctionValue) frame.variableAt(95)), input, new LambdaFunction21(frame), 2839, 3, "dw::Core", "pluck", evaluationContext);
  }
}
