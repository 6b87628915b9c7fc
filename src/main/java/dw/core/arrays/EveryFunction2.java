/*
 * Overload for a null left operand and a function on the right; it returns boolean true without
 * calling the function.
 */
package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class EveryFunction2 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value value, Value function, EvaluationContext ctx) {
      // The result is true rather than null, unlike the other null-input overloads shown here,
      // which return null.
      return BooleanValue$.MODULE$.TRUE_BOOL();
   }
}
