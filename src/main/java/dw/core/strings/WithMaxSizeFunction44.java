/*
 * Overload declared for a Null text with a Number limit. It returns null without checking the
 * limit, so even a negative limit does not reach fail on this path.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class WithMaxSizeFunction44 extends AbstractBinaryFunctionValue {
  public WithMaxSizeFunction44 () {}

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return NumberType$.MODULE$;
  }

  public Value doExecute(Value text, Value maxLength, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
