package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Reduces the string with a lambda that holds the given predicate, and returns the reduce result
 * unchanged.
 */
public class EveryCharacterFunction79 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public EveryCharacterFunction79(Frame frame ) {
    this.frame = frame;
  }



  /**
   * This is the expected type for an input value, it will be used for type checking
   */
  @Override()
  public Type L() {
    return StringType$.MODULE$;
  }

  /**
   * This is the expected type for a second input value, it will be used for type checking
   */
  @Override()
  public Type R() {
    return FunctionType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value condition, final EvaluationContext ctx) {
    // The predicate is materialized once here, so every reduce step uses the same evaluated
    // function.
    final Value materializedCondition = condition.materialize(ctx);
    return CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 21)), text, new LambdaFunction80(frame, materializedCondition), 2479, 5, "dw::core::Strings", "reduce", ctx);
  }
}
