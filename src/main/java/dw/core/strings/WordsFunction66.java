/*
 * Single-argument overload declared for a Null input that returns null without reading it, so no
 * splitting or filtering happens.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class WordsFunction66 extends AbstractUnaryFunctionValue {
  public WordsFunction66 () {}

  public Type R() {
    return NullType$.MODULE$;
  }

  public Value doExecute(Value input, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
