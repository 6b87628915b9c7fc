/*
 * A two-argument function that accepts any left value and a Function right value. It returns the
 * left value unchanged.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class OnNullFunction90 extends AbstractBinaryFunctionValue {
   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   /**
    * The right-hand function is never invoked, so none of its side effects happen here.
    */
   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return left;
   }
}
