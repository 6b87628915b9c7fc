/*
 * Overload for a null left operand with a function on the right; it returns null without calling
 * the function.
 */
package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class DropWhileFunction34 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   /**
    * Because the predicate is never applied, neither its side effects nor its errors can occur for
    * null input.
    */
   public Value doExecute(Value value, Value function, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
