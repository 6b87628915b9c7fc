/*
 * Answers -1 for every call: L gives the null type, R gives the any type, and doExecute builds the
 * number from the text "-1" without reading the items or the value.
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

public class IndexOfFunction83 extends AbstractBinaryFunctionValue {

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return AnyType$.MODULE$;
  }

  /**
   * Matches the -1 not-found result of the other indexOf functions, regardless of input.
   */
  public Value doExecute(Value items, Value value, EvaluationContext context) {
    return NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
  }
}
