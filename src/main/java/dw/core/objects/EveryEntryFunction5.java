/*
 * Handles the null-object case of an all-entries check. The first argument is declared null and
 * the second a function, and the result is true while the condition function is never invoked.
 */
package dw.core.objects;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

// Every entry of a null object trivially matches.
public class EveryEntryFunction5 extends AbstractBinaryFunctionValue {
   /**
    * Declares null as the type of the object argument.
    */
   public Type L() {
      return NullType$.MODULE$;
   }

   /**
    * Declares a function as the type of the condition argument.
    */
   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value value, Value condition, EvaluationContext ctx) {
      return BooleanValue$.MODULE$.TRUE_BOOL();
   }
}
