/*
 * A one-argument function declared for Null input that returns the shared null value without
 * reading its argument or the context.
 */
package dw.core;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class SizeOfFunction57 extends AbstractUnaryFunctionValue {
   public Type R() {
      return NullType$.MODULE$;
   }

   /**
    * The argument is never read, so any call gives null.
    */
   public Value doExecute(Value value, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
