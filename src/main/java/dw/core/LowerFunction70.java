/*
 * Handles a null argument for this unary function. The parameter is typed Null and the result is
 * always null, so a null input passes straight through unchanged.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LowerFunction70 extends AbstractUnaryFunctionValue {
  @Override
  public Type R() {
    return NullType$.MODULE$;
  }

  @Override
  public Value doExecute(Value value, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
