package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

/**
 * Overload taken only when the input is null; the result is always false, so null never counts as
 * alphabetic.
 */
public class IsAlphaFunction39 extends AbstractUnaryFunctionValue {

  public IsAlphaFunction39() {
  }

  /**
   * This is the expected type for the input value, it will be used for type checking
   */
  @Override()
  public Type R() {
    return NullType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value input, final EvaluationContext ctx) {
    return BooleanValue$.MODULE$.FALSE_BOOL();
  }
}
