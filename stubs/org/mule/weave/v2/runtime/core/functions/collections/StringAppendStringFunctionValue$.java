// Stand-in for the script runtime's ++ of two Strings, which compiled code calls directly.
package org.mule.weave.v2.runtime.core.functions.collections;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class StringAppendStringFunctionValue$ extends AbstractBinaryFunctionValue {
   public static final StringAppendStringFunctionValue$ MODULE$ = new StringAppendStringFunctionValue$();

   private StringAppendStringFunctionValue$() {
   }

   public String name() {
      return "++";
   }

   public Type L() {
      return StringType$.MODULE$;
   }

   public Type R() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      return new StringValue(Values.text(left, ctx) + Values.text(right, ctx));
   }
}
