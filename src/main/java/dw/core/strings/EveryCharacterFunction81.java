package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Overload for a null string. The predicate is never called and the result is always true, so null
 * passes every check.
 */
public class EveryCharacterFunction81 extends AbstractBinaryFunctionValue {

  public EveryCharacterFunction81() {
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
  public Value doExecute(final Value text, final Value condition, final EvaluationContext ctx) {
    return BooleanValue$.MODULE$.TRUE_BOOL();
  }
}
