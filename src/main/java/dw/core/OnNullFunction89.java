/*
 * A two-argument function for a Null left argument and a Function right argument. It calls the
 * right argument with no arguments and returns whatever that call produces.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class OnNullFunction89 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      // The left value is never used. The cast relies on the right value being a FunctionValue,
      // and the callback's result is returned without any conversion.
      return CompiledCallSite$.MODULE$.call0((FunctionValue)right, 7598, 9, "dw::Core", "callback", ctx);
   }
}
