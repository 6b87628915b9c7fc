package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Counts matches of a plain string. It finds every occurrence of pattern in text, then returns
 * the size of that result.
 */
public class CountMatchesFunction73 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public CountMatchesFunction73(Frame frame ) {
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
    return StringType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value pattern, final EvaluationContext ctx) {
    // find runs first and sizeOf is applied to its result. For example, three occurrences give 3
    // and no occurrence gives 0.
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) this.frame.variableAt(0, 66)), CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 10)), text, pattern, 2344, 66, "dw::core::Strings", "find", ctx), 2344, 59, "dw::core::Strings", "sizeOf", ctx);
  }
}
