/*
 * A two-argument function for a Null left argument and any right argument that returns the shared
 * false Boolean without reading either argument.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class StartsWithFunction67 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   /**
    * Because the arguments are never inspected, the result is false on every call.
    */
   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return BooleanValue$.MODULE$.FALSE_BOOL();
   }
}
