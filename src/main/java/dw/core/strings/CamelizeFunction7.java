package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

/**
 * Overload taken only when the input is null; the result is always null, so a null string passes
 * through without any conversion being attempted.
 */
public class CamelizeFunction7 extends AbstractUnaryFunctionValue {

  public CamelizeFunction7() {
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
    return NullValue$.MODULE$;
  }
}
