// Stand-in for the script runtime's builtin overloads of dw::core::Objects that the module's frame
// holds and that no class of the project holds.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;

import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.Values;

public final class ObjectsFunctions {
   private ObjectsFunctions() {
   }

   /** Whether the function, called with each entry's value and key, gives true for all; true for {}. */
   public static FunctionValue everyEntry() {
      return binary("everyEntry", ObjectType$.MODULE$, FunctionType$.MODULE$, (object, function, ctx) -> BooleanValue$.MODULE$.apply(((ObjectValue) object).entries().stream().allMatch(entry -> Values.bool(((FunctionValue) function).callWith(ctx, entry.value(), entry.key()), ctx))));
   }

   /** Whether the function, called with each entry's value and key, gives true for one; false for {}. */
   public static FunctionValue someEntry() {
      return binary("someEntry", ObjectType$.MODULE$, FunctionType$.MODULE$, (object, function, ctx) -> BooleanValue$.MODULE$.apply(((ObjectValue) object).entries().stream().anyMatch(entry -> Values.bool(((FunctionValue) function).callWith(ctx, entry.value(), entry.key()), ctx))));
   }
}
