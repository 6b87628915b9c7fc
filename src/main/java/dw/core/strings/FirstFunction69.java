package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Returns the leading part of the string by calling substring with a fixed start of 0 and amount
 * as the third argument.
 */
public class FirstFunction69 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public FirstFunction69(Frame frame ) {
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
    return NumberType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value amount, final EvaluationContext ctx) {
    // amount is passed to substring unchanged; its range and sign are not checked here, so
    // substring's rules apply.
    return CompiledCallSite$.MODULE$.call3(((FunctionValue) this.frame.variableAt(33)), text, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), amount, 2250, 51, "dw::core::Strings", "substring", ctx);
  }
}
