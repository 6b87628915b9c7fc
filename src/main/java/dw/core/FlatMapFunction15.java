/*
 * Returns null for every call: L gives the null type, R gives the function type, and doExecute
 * reads neither the items nor the mapper.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class FlatMapFunction15 extends AbstractBinaryFunctionValue {

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return FunctionType$.MODULE$;
  }

  /**
   * The mapper is never invoked for any item.
   */
  public Value doExecute(Value items, Value mapper, EvaluationContext context) {
    return NullValue$.MODULE$;
  }
}
