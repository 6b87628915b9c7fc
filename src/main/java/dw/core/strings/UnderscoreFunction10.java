/*
 * Single-argument function declared for a Null input that returns null and never reads the
 * argument, so a null passed in comes back as null.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class UnderscoreFunction10 extends AbstractUnaryFunctionValue {
  public UnderscoreFunction10 () {}

  public Type R() {
    return NullType$.MODULE$;
  }

  public Value doExecute(Value input, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
