/*
 * Covers a Null text with a String separator by returning Null directly, never reading the
 * separator, unlike the String variant, which maps missing results to an empty string.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SubstringBeforeLastFunction23 extends AbstractBinaryFunctionValue {
  @Override
  public Type L() {
    return NullType$.MODULE$;
  }

  @Override
  public Type R() {
    return StringType$.MODULE$;
  }

  @Override
  public Value doExecute(Value text, Value separator, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
