// Stand-in for the script runtime's exception for a call that no overload of a function takes.
package org.mule.weave.v2.core.exception;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;

public class UnexpectedFunctionCallTypesException extends RuntimeException {
   public UnexpectedFunctionCallTypesException(String message) {
      super(message);
   }

   public static UnexpectedFunctionCallTypesException of(String function, Value[] args, EvaluationContext ctx) {
      return new UnexpectedFunctionCallTypesException("Cannot call `" + function + "` with (" + FunctionValue.typesOf(args, ctx) + ")");
   }
}
