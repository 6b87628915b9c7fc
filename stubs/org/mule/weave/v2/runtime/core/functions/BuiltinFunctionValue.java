// Stand-in for the script runtime's builtin functions: one overload written as a Java lambda over its arguments.
package org.mule.weave.v2.runtime.core.functions;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import scala.Option;

public class BuiltinFunctionValue extends FunctionValue {
   public interface Body {
      Value apply(Value[] args, EvaluationContext ctx);
   }

   public interface Unary {
      Value apply(Value value, EvaluationContext ctx);
   }

   public interface Binary {
      Value apply(Value left, Value right, EvaluationContext ctx);
   }

   private final String name;
   private final Type[] types;
   private final Option<ValueProvider>[] defaults;
   private final Body body;

   public BuiltinFunctionValue(String name, Type[] types, Option<ValueProvider>[] defaults, Body body) {
      this.name = name;
      this.types = types.clone();
      this.defaults = defaults.clone();
      this.body = body;
   }

   public static BuiltinFunctionValue of(String name, Type[] types, Body body) {
      return new BuiltinFunctionValue(name, types, emptyDefaults(types.length), body);
   }

   public static BuiltinFunctionValue empty(String name, java.util.function.Function<EvaluationContext, Value> body) {
      return of(name, new Type[0], (args, ctx) -> body.apply(ctx));
   }

   public static BuiltinFunctionValue unary(String name, Type type, Unary body) {
      return of(name, new Type[]{type}, (args, ctx) -> body.apply(args[0].materialize(ctx), ctx));
   }

   public static BuiltinFunctionValue binary(String name, Type left, Type right, Binary body) {
      return of(name, new Type[]{left, right}, (args, ctx) -> body.apply(args[0].materialize(ctx), args[1].materialize(ctx), ctx));
   }

   public String name() {
      return name;
   }

   protected Type[] parameterTypes() {
      return types;
   }

   protected Option<ValueProvider>[] parameterDefaults() {
      return defaults;
   }

   protected Value execute(Value[] args, EvaluationContext ctx) {
      return body.apply(args, ctx);
   }
}
