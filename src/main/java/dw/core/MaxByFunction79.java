/*
 * Takes an array and a criteria function and passes the array to the frame's reduce function in
 * slot 21. The reducer it supplies is a LambdaFunction80 built from the frame and the criteria.
 * The result is whatever reduce returns, so that lambda alone decides how elements are compared.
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

public class MaxByFunction79 extends AbstractBinaryFunctionValue implements FrameAware {
  private final Frame frame;

  public MaxByFunction79(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return ArrayType$.MODULE$;
  }

  @Override
  public Type R() {
    return FunctionType$.MODULE$;
  }

  @Override
  public Value doExecute(Value array, Value criteria, EvaluationContext ctx) {
    // The criteria is materialized before the lambda captures it, so every reduce step works with
    // the same evaluated value.
    criteria = criteria.materialize(ctx);
    return CompiledCallSite$.MODULE$.call2(((FunctionValue)this.frame.variableAt(21)),array,new LambdaFunction80(frame, criteria),7234,3,"dw::Core","reduce",ctx);
  }
}
