/*
 * Binary concatenation with a null left operand: L() declares Null, R() declares Binary, and
 * doExecute returns the right value, mirroring the null-on-the-right case.
 */
package dw.core.binaries;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public  class ConcatWithFunction6 extends AbstractBinaryFunctionValue {
   
   @Override
   public Type L() {
      return NullType$.MODULE$;
   }
   
   @Override
   public Type R() {
      return BinaryType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value left, Value right, EvaluationContext context) {
      // The null side adds no bytes, so null concatenated with bytes yields the right value object
      // unchanged.
      return right;
   }
}
