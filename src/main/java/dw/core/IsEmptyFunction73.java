/*
 * Returns true for every call: R gives the null type and doExecute ignores the input, so it never
 * examines any content.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsEmptyFunction73 extends AbstractUnaryFunctionValue {

  public Type R() {
    return NullType$.MODULE$;
  }

  /**
   * The input is not read, so the answer cannot vary.
   */
  public Value doExecute(Value input, EvaluationContext context) {
    return BooleanValue$.MODULE$.TRUE_BOOL();
  }
}
