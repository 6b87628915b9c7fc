// Stand-in for the script runtime's function base of that name: a function of no parameters.
package org.mule.weave.v2.runtime.core.functions.collections;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;

public abstract class AbstractEmptyFunctionValue extends FunctionValue {
   public abstract Value doExecute(EvaluationContext ctx);

   protected Value execute(Value[] args, EvaluationContext ctx) {
      return doExecute(ctx);
   }
}
