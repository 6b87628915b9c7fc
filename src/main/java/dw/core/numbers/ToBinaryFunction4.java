/*
 * Supplies the null case of the binary formatting: the argument is declared as null, and the
 * result is the null value without consulting any frame.
 */
package dw.core.numbers;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

// Null input yields null.
public class ToBinaryFunction4 extends AbstractUnaryFunctionValue {
   /**
    * Declares null as the accepted argument type.
    */
   public Type R() {
      return NullType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
