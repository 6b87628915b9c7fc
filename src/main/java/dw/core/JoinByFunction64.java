/*
 * Handles a null items argument with a separator of any type: it ignores both arguments, holds no
 * frame or other state, and always returns null.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class JoinByFunction64 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(final Value items, final Value separator, final EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
