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
 * Reduces the string with a lambda that holds the given function, and returns the reduce result
 * unchanged.
 */
public class CountCharactersByFunction76 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public CountCharactersByFunction76(Frame frame ) {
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
  public Value doExecute(final Value text, final Value predicate, final EvaluationContext ctx) {
    // The function argument is materialized once here, so every reduce step uses the same
    // evaluated value.
    final Value materializedPredicate = predicate.materialize(ctx);
    return CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 21)), text, new LambdaFunction77(frame, materializedPredicate), 2431, 5, "dw::core::Strings", "reduce", ctx);
  }
}
