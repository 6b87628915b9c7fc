/*
 * Overload for a null left operand and a count of any type; both are ignored and the result is
 * always null.
 */
package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class DropFunction22 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   /**
    * No check is done on count, so a negative or non-numeric value still yields null.
    */
   public Value doExecute(Value value, Value count, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
