/*
 * Unary overload whose parameter is declared as the null type; it ignores its argument and always
 * returns the null value.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class TrimFunction71 extends AbstractUnaryFunctionValue {
   /**
    * Declares the accepted parameter type as the null type only.
    */
   public Type R() {
      return NullType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
