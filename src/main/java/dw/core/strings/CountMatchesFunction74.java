package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Regex overload of the match count. It finds every match of the pattern in text, then returns
 * the size of that result.
 */
public class CountMatchesFunction74 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public CountMatchesFunction74(Frame frame ) {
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
    return RegexType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value pattern, final EvaluationContext ctx) {
    // find runs first and sizeOf is applied to its result. For example, a pattern matching twice
    // gives 2 and one matching nowhere gives 0.
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) this.frame.variableAt(0, 66)), CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 10)), text, pattern, 2382, 65, "dw::core::Strings", "find", ctx), 2382, 58, "dw::core::Strings", "sizeOf", ctx);
  }
}
