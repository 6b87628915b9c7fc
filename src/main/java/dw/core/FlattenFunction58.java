/*
 * Yields null for any input: R returns the null type and doExecute neither evaluates the input nor
 * uses the context.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class FlattenFunction58 extends AbstractUnaryFunctionValue {

  public Type R() {
    return NullType$.MODULE$;
  }

  /**
   * No nesting is inspected, so every input gives null.
   */
  public Value doExecute(Value input, EvaluationContext context) {
    return NullValue$.MODULE$;
  }
}
