/*
 * Handles a null object for mapObject. The left side is typed Null and the right side must be a
 * function. The result is always null, and the mapper is never called, so nothing is evaluated for
 * a null input.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MapObjectFunction9 extends AbstractBinaryFunctionValue {
  @Override
  public Type L() {
    return NullType$.MODULE$;
  }

  @Override
  public Type R() {
    return FunctionType$.MODULE$;
  }

  @Override
  public Value doExecute(Value object, Value mapper, EvaluationContext ctx) {
    return NullValue$.MODULE$;
  }
}
