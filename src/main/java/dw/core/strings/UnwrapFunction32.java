/*
 * Overload declared for a Null text with a String affix. It returns null without reading either
 * argument, so no startsWith or endsWith check takes place.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UnwrapFunction32 extends AbstractBinaryFunctionValue {
  public UnwrapFunction32 () {}

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return StringType$.MODULE$;
  }

  public Value doExecute(Value text, Value affix, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
