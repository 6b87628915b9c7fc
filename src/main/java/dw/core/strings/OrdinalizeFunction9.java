/*
 * Handles a Null-typed input, as declared by R(). doExecute ignores both the input and the context
 * and always returns null.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class OrdinalizeFunction9 extends AbstractUnaryFunctionValue {
   public Type R() {
      return NullType$.MODULE$;
   }

   public Value doExecute(Value input, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
