package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Filter overload for a String left operand with a function predicate. It works through a reduce
 * call instead of calling the predicate directly.
 */
public class FilterFunction16 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public FilterFunction16(Frame frame) {
    this.frame = frame;
  }

  public Type L() {
    return StringType$.MODULE$;
  }

  public Type R() {
    return FunctionType$.MODULE$;
  }

  public Value doExecute(Value text, Value predicate, EvaluationContext evaluationContext) {
    // The predicate is materialized once here, so the lambda built below holds an
    // already-evaluated function value.
    predicate = predicate.materialize(evaluationContext);
    return nullSafe(text, predicate, evaluationContext);
  }

  // Selects "result" from the reduced value; a failed selection yields null
  private Value nullSafe(Value text, Value predicate, EvaluationContext evaluationContext) {
    try {
      // Reduces the text through the function in slot 21, named reduce, with a lambda that
      // carries the predicate. Then it reads the result field of the reduced value.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledCallSite$.MODULE$.call2(((FunctionValue) frame.variableAt(21)), text, new LambdaFunction17(frame, predicate), 2647, 6, "dw::Core", "reduce", evaluationContext), NameValue$.MODULE$.apply("result"), evaluationContext);
    } catch (InvalidSelectionException e) {
      return NullValue$.MODULE$;
    }
  }
}
