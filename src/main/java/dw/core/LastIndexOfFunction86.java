/*
 * Handles a null text argument for lastIndexOf. The left side is typed Null and the right side
 * accepts any value, and the result is always the number -1, without either argument being
 * inspected.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LastIndexOfFunction86 extends AbstractBinaryFunctionValue {
  @Override
  public Type L() {
    return NullType$.MODULE$;
  }

  @Override
  public Type R() {
    return AnyType$.MODULE$;
  }

  @Override
  public Value doExecute(Value items, Value value, EvaluationContext ctx) {
    // This is the same -1 literal the string variant returns when no match is found.
    return NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
  }
}
