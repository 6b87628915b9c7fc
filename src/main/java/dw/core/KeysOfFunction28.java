/*
 * Handles a null argument: R declares the parameter type as Null, and doExecute returns null
 * without reading the argument.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class KeysOfFunction28 extends AbstractUnaryFunctionValue {
   public Type R() {
      return NullType$.MODULE$;
   }

   public Value doExecute(final Value object, final EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
