/*
 * A two-argument function for a Null left argument and a Function right argument that returns the
 * shared null value. It does not call the function or read the context.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ReduceFunction35 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   /**
    * Neither argument is evaluated, so the function on the right never runs.
    */
   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
