/*
 * Always returns an empty array: L gives the null type, R gives the any type, and doExecute builds
 * the array from a zero-length Value array.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class FindFunction42 extends AbstractBinaryFunctionValue {

  public Type L() {
    return NullType$.MODULE$;
  }

  public Type R() {
    return AnyType$.MODULE$;
  }

  public Value doExecute(Value items, Value value, EvaluationContext context) {
    // A new empty array is built on each call, so callers get an array rather than null.
    return CompiledCollections$.MODULE$.arrayOf(new Value[0]);
  }
}
