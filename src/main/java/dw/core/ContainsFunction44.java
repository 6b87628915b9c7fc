/*
 * Reports false for every call: L returns the null type, R returns the any type, and doExecute
 * ignores the items, the value and the context.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ContainsFunction44 extends AbstractBinaryFunctionValue {

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return AnyType$.MODULE$;
  }

  /**
   * No argument is read, so no input can change the answer.
   */
  public Value doExecute(Value items, Value value, EvaluationContext context) {
    return BooleanValue$.MODULE$.FALSE_BOOL();
  }
}
