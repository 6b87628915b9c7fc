// Stand-in for the script runtime's function base of that name: declared parameter types, defaults and doExecute.
package org.mule.weave.v2.runtime.core.functions.collections;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import scala.Option;

public abstract class AbstractUnaryFunctionValue extends FunctionValue {
   public Type R() {
      return AnyType$.MODULE$;
   }

   public Option<ValueProvider> rightDefaultValue() {
      return Option.empty();
   }

   public abstract Value doExecute(Value value, EvaluationContext ctx);

   protected Type[] parameterTypes() {
      return new Type[]{R()};
   }

   @SuppressWarnings("unchecked")
   protected Option<ValueProvider>[] parameterDefaults() {
      return new Option[]{rightDefaultValue()};
   }

   protected Value execute(Value[] args, EvaluationContext ctx) {
      return doExecute(args[0], ctx);
   }
}
