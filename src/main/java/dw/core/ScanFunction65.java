/*
 * A two-argument function for a Null left argument and any right argument that returns the shared
 * null value without reading either argument.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ScanFunction65 extends AbstractBinaryFunctionValue {
   public Type L() {
      return NullType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   /**
    * The context is unused too, so every call gives null.
    */
   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
