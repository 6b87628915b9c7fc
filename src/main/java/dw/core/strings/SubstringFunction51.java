/*
 * Overload declared for a Null text with bounds of any type. It returns null without reading any
 * argument, so even a negative or reversed range gives null on this path.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class SubstringFunction51 extends AbstractTernaryFunctionValue {
  public SubstringFunction51 () {}

  public Type First() {
    return NullType$.MODULE$;
  }

  public Type Second() {
    return AnyType$.MODULE$;
  }

  public Type Third() {
    return AnyType$.MODULE$;
  }

  public Value doExecute(Value text, Value from, Value to, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
