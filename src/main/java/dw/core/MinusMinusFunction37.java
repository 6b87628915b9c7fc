/*
 * Takes an object on the left and an array on the right and reduces over the array with the
 * frame's reduce function in slot 21. The reducer is a LambdaFunction38 that captures the frame
 * and the object, so the object is the state each reduce step can reach. The result is whatever
 * reduce returns.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MinusMinusFunction37 extends AbstractBinaryFunctionValue implements FrameAware {
  private final Frame frame;

  public MinusMinusFunction37(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return ObjectType$.MODULE$;
  }

  @Override
  public Type R() {
    return ArrayType$.MODULE$;
  }

  @Override
  public Value doExecute(Value object, Value array, EvaluationContext ctx) {
    // The object is materialized before the lambda captures it, so every reduce step shares one
    // evaluated object.
    object = object.materialize(ctx);
    return CompiledCallSite$.MODULE$.call2(((FunctionValue)this.frame.variableAt(21)),array,new LambdaFunction38(frame, object),3808,3,"dw::Core","reduce",ctx);
  }
}
