/*
 * Binary concatenation with a null right operand: L() declares Binary, R() declares Null, and
 * doExecute returns the left value.
 */
package dw.core.binaries;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public  class ConcatWithFunction5 extends AbstractBinaryFunctionValue {
   
   @Override
   public Type L() {
      return BinaryType$.MODULE$;
   }
   
   @Override
   public Type R() {
      return NullType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value left, Value right, EvaluationContext context) {
      // The null side adds no bytes, so concatenating bytes with null yields the same left value
      // object.
      return left;
   }
}
