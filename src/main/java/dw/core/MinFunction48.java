/*
 * Takes an array and hands it to the frame's minBy function in slot 23, together with a new
 * LambdaFunction49 bound to the frame, and returns minBy's result. The caller supplies no
 * criteria; the lambda built here fills that role, and a fresh one is made on each call.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class MinFunction48 extends AbstractUnaryFunctionValue implements FrameAware {
  private final Frame frame;

  public MinFunction48(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type R() {
    return ArrayType$.MODULE$;
  }

  @Override
  public Value doExecute(Value array, EvaluationContext ctx) {
    return CompiledCallSite$.MODULE$.call2(((FunctionValue)this.frame.variableAt(23)),array,new LambdaFunction49(frame),4835,72,"dw::Core","minBy",ctx);
  }
}
