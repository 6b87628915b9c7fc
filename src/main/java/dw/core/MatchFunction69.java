/*
 * Handles a null text for match. The left side is typed Null and the right side accepts any
 * pattern. The result is always null, and the pattern is never examined, so a null input yields no
 * match result at all.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MatchFunction69 extends AbstractBinaryFunctionValue {
  @Override
  public Type L() {
    return NullType$.MODULE$;
  }

  @Override
  public Type R() {
    return AnyType$.MODULE$;
  }

  @Override
  public Value doExecute(Value text, Value pattern, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
