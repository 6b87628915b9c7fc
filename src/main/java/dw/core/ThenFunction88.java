/*
 * Binary function that takes any value on the left and a function on the right, and returns the
 * result of calling that function with the left value as its only argument.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ThenFunction88 extends AbstractBinaryFunctionValue {
   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   /**
    * The right operand is cast to FunctionValue and called with the left value as its single
    * argument.
    */
   public Value doExecute(Value value, Value function, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue)function, value, 7551, 5, "dw::Core", "callback", ctx);
   }
}
