package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Overload for a null string. The function is never called and the result is always null, not a
 * count of zero.
 */
public class CountCharactersByFunction78 extends AbstractBinaryFunctionValue {

  public CountCharactersByFunction78() {
  }

  /**
   * This is the expected type for an input value, it will be used for type checking
   */
  @Override()
  public Type L() {
    return NullType$.MODULE$;
  }

  /**
   * This is the expected type for a second input value, it will be used for type checking
   */
  @Override()
  public Type R() {
    return FunctionType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value predicate, final EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
