/*
 * Maps the items through a caller-supplied function and flattens the outcome by nesting two calls:
 * the inner one passes the items and a lambda wrapping the mapper to the function in frame slot
 * 55, labelled map, and the outer one passes that output to the function in slot 68, labelled
 * flatten.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class FlatMapFunction13 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public FlatMapFunction13(Frame frame) {
    this.frame = frame;
  }

  public Type L() {
    return ArrayType$.MODULE$;
  }

  public Type R() {
    return FunctionType$.MODULE$;
  }

  public Value doExecute(Value items, Value mapper, EvaluationContext evaluationContext) {
    // The mapper is materialized before the lambda captures it, so the lambda holds the
    // materialized value.
    mapper = mapper.materialize(evaluationContext);
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) frame.variableAt(68)), CompiledCallSite$.MODULE$.call2(((FunctionValue) frame.variableAt(55)), items, new LambdaFunction14(frame, mapper), 2383, 13, "dw::Core", "map", evaluationContext), 2383, 5, "dw::Core", "flatten", evaluationContext);
  }
}
