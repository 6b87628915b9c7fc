// Stand-in for the script runtime's builtins of dw::Runtime and dw::System that the compiled classes
// call and that no class of the project holds. The script engine behind eval and run is not rebuilt:
// they are plain stand-ins that run nothing and answer with a failed result.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.empty;
import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.unary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class RuntimeFunctions {
   private RuntimeFunctions() {
   }

   private static ObjectValue object(Object... namesAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < namesAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) namesAndValues[i]), (Value) namesAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   private static ObjectValue texts(Map<String, String> map) {
      List<KeyValuePair> entries = new ArrayList<>();
      new TreeMap<>(map).forEach((name, value) -> entries.add(new KeyValuePair(new KeyValue(name), new StringValue(value))));
      return new ObjectValue(entries);
   }

   /** Calls the function: {success: true, result} when it returns, {success: false, error: {kind, message}} when it fails. */
   public static FunctionValue tryFunction() {
      return unary("try", FunctionType$.MODULE$, (function, ctx) -> {
         try {
            // The error object here holds only kind and message, where kind is the Java
            // exception's simple class name; in DataWeave the error of a try result can also carry
            // a stack and a location.
            return object("success", BooleanValue$.MODULE$.TRUE_BOOL(), "result", ((FunctionValue) function).call(new Value[0], ctx).materialize(ctx));
         } catch (RuntimeException failure) {
            return object("success", BooleanValue$.MODULE$.FALSE_BOOL(), "error",
                  object("kind", new StringValue(failure.getClass().getSimpleName()), "message", new StringValue(String.valueOf(failure.getMessage()))));
         }
      });
   }

   public static FunctionValue fail() {
      return unary("fail", StringType$.MODULE$, (message, ctx) -> {
         throw new UserException(Values.text(message, ctx));
      });
   }

   /** The JVM's system properties. */
   public static FunctionValue props() {
      return empty("props", ctx -> {
         Map<String, String> properties = new TreeMap<>();
         System.getProperties().stringPropertyNames().forEach(name -> properties.put(name, System.getProperty(name)));
         return texts(properties);
      });
   }

   /** The process environment. */
   public static FunctionValue envVars() {
      return empty("envVars", ctx -> texts(System.getenv()));
   }

   /** Values here are built by Java code, not parsed from a script, so none has a source location. */
   public static FunctionValue location() {
      // Every value gets the same object holding only a fixed locationString, whereas DataWeave's
      // location reports where in the script the value was written.
      return unary("location", AnyType$.MODULE$, (value, ctx) -> object("locationString", new StringValue("Unknown location")));
   }

   /** eval and run: (main file name, files, then the caller's three options), answered with a failed result that names the main file. */
   public static FunctionValue engine(String name) {
      Type[] types = new Type[5];
      Arrays.fill(types, AnyType$.MODULE$);
      return BuiltinFunctionValue.of(name, types, (args, ctx) -> object("success", BooleanValue$.MODULE$.FALSE_BOOL(), "error",
            object("kind", new StringValue("UnsupportedOperation"), "message", new StringValue("No script engine here: cannot " + name + " `" + Values.text(args[0], ctx) + "`"))));
   }
}
