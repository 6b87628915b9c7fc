/*
 * Covers a Null text with a String pattern and replacement, as First(), Second() and Third()
 * declare. doExecute returns null, and the replacement is never read or materialized.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class ReplaceAllFunction47 extends AbstractTernaryFunctionValue {
   public Type First() {
      return NullType$.MODULE$;
   }

   public Type Second() {
      return StringType$.MODULE$;
   }

   public Type Third() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value text, Value pattern, Value replacement, EvaluationContext ctx) {
      return NullValue$.MODULE$;
   }
}
