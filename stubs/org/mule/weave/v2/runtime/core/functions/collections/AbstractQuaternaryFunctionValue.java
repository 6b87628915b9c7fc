// Stand-in for the script runtime's function base of that name: declared parameter types, defaults and doExecute.
package org.mule.weave.v2.runtime.core.functions.collections;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import scala.Option;

public abstract class AbstractQuaternaryFunctionValue extends FunctionValue {
   public Type First() {
      return AnyType$.MODULE$;
   }

   public Type Second() {
      return AnyType$.MODULE$;
   }

   public Type Third() {
      return AnyType$.MODULE$;
   }

   public Type Forth() {
      return AnyType$.MODULE$;
   }

   public Option<ValueProvider> firstDefaultValue() {
      return Option.empty();
   }

   public Option<ValueProvider> secondDefaultValue() {
      return Option.empty();
   }

   public Option<ValueProvider> thirdDefaultValue() {
      return Option.empty();
   }

   public Option<ValueProvider> forthDefaultValue() {
      return Option.empty();
   }

   public abstract Value doExecute(Value first, Value second, Value third, Value forth, EvaluationContext ctx);

   protected Type[] parameterTypes() {
      return new Type[]{First(), Second(), Third(), Forth()};
   }

   @SuppressWarnings("unchecked")
   protected Option<ValueProvider>[] parameterDefaults() {
      return new Option[]{firstDefaultValue(), secondDefaultValue(), thirdDefaultValue(), forthDefaultValue()};
   }

   protected Value execute(Value[] args, EvaluationContext ctx) {
      return doExecute(args[0], args[1], args[2], args[3], ctx);
   }
}
