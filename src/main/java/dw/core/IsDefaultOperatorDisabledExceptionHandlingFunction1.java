/*
 * Takes no arguments and returns whatever the function in frame slot 141, labelled
 * evaluateCompatibilityFlag, gives for a fixed flag name about disabling exception handling in the
 * default operator.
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

public class IsDefaultOperatorDisabledExceptionHandlingFunction1 extends AbstractEmptyFunctionValue implements FrameAware {

  private final Frame frame;

  public IsDefaultOperatorDisabledExceptionHandlingFunction1(Frame frame) {
    this.frame = frame;
  }

  public Value doExecute(EvaluationContext evaluationContext) {
    // The flag name is a constant, so each call asks about the same flag; the type of the result
    // depends entirely on the called function.
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) frame.variableAt(141)), StringValue$.MODULE$.apply("com.mulesoft.dw.defaultOperator.disableExceptionHandling"), 354, 61, "dw::Core", "evaluateCompatibilityFlag", evaluationContext);
  }
}
