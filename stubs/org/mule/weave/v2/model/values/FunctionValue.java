// Stand-in for the script runtime's value model: a function, its parameters and how it is called.
package org.mule.weave.v2.model.values;

import java.util.Arrays;
import java.util.stream.Collectors;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import scala.Option;

/**
 * A function of fixed parameters. Arguments past the parameters are dropped. Missing arguments are taken from the defaults: the trailing
 * parameters' where they all have one, else the leading ones', the given arguments then filling the
 * parameters on the right.
 */
public abstract class FunctionValue implements Value {
   public Type valueType(EvaluationContext ctx) {
      return FunctionType$.MODULE$;
   }

   public String name() {
      return getClass().getSimpleName();
   }

   protected Type[] parameterTypes() {
      return new Type[0];
   }

   protected Option<ValueProvider>[] parameterDefaults() {
      return emptyDefaults(parameterTypes().length);
   }

   protected Value execute(Value[] args, EvaluationContext ctx) {
      throw new UnsupportedOperationException(name());
   }

   public int maxParams() {
      return parameterTypes().length;
   }

   /** The default of a parameter, where it has one; a parameter that the function does not have has none. */
   public Option<ValueProvider> defaultOf(int parameter) {
      Option<ValueProvider>[] defaults = parameterDefaults();
      return parameter < defaults.length ? defaults[parameter] : Option.empty();
   }

   @SuppressWarnings("unchecked")
   protected static Option<ValueProvider>[] emptyDefaults(int size) {
      Option<ValueProvider>[] defaults = new Option[size];
      Arrays.fill(defaults, Option.empty());
      return defaults;
   }

   /** The arguments with the defaults filled in, or null where they do not fit the parameters. */
   protected Value[] fill(Value[] given, EvaluationContext ctx) {
      Option<ValueProvider>[] defaults = parameterDefaults();
      // A callback that takes fewer parameters than its caller hands it gets the first ones.
      Value[] args = Arrays.copyOf(given, Math.min(given.length, defaults.length));
      int missing = defaults.length - args.length;
      if (missing < 0) {
         return null;
      }
      boolean trailing = true;
      boolean leading = true;
      for (int i = 0; i < missing; i++) {
         trailing &= defaults[defaults.length - 1 - i].isDefined();
         leading &= defaults[i].isDefined();
      }
      if (!trailing && !leading) {
         return null;
      }
      int offset = trailing ? 0 : missing;
      Value[] filled = new Value[defaults.length];
      for (int i = 0; i < filled.length; i++) {
         int arg = i - offset;
         filled[i] = arg >= 0 && arg < args.length ? args[arg] : defaults[i].get().value(ctx);
      }
      return filled;
   }

   public boolean accepts(Value[] args, EvaluationContext ctx) {
      Value[] filled = fill(args, ctx);
      if (filled == null) {
         return false;
      }
      Type[] types = parameterTypes();
      for (int i = 0; i < filled.length; i++) {
         if (!types[i].accepts(filled[i].materialize(ctx), ctx)) {
            return false;
         }
      }
      return true;
   }

   public Value call(Value[] args, EvaluationContext ctx) {
      if (!accepts(args, ctx)) {
         throw UnexpectedFunctionCallTypesException.of(name(), args, ctx);
      }
      Value[] filled = fill(args, ctx);
      Type[] types = parameterTypes();
      for (int i = 0; i < filled.length; i++) {
         // A key handed where a String is asked for is its name.
         if (types[i] == StringType$.MODULE$ && filled[i] instanceof KeyValue) {
            filled[i] = new StringValue(((KeyValue) filled[i]).name());
         }
      }
      return execute(filled, ctx);
   }

   public static String typesOf(Value[] args, EvaluationContext ctx) {
      return Arrays.stream(args).map(arg -> arg.valueType(ctx).name()).collect(Collectors.joining(", "));
   }
}
