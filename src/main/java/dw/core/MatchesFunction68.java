/*
 * Handles a null text for matches. The left side is typed Null and the right side accepts any
 * pattern. The result is always the boolean false, so a null text never matches, whatever pattern
 * is passed.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MatchesFunction68 extends AbstractBinaryFunctionValue {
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
    return BooleanValue$.MODULE$.FALSE_BOOL();
  }
}
