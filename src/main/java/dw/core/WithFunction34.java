/*
 * Binary function whose two parameters are both declared as function types; it calls the left
 * function with the right operand as its single argument and returns the result.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class WithFunction34 extends AbstractBinaryFunctionValue {
   public Type L() {
      return FunctionType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   /**
    * Operand order is the reverse of ThenFunction88: here the function is the left operand and the
    * argument is the right one.
    */
   public Value doExecute(Value function, Value value, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call1((FunctionValue)function, value, 3188, 82, "dw::Core", "toBeReplaced", ctx);
   }
}
