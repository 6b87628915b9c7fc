// Stand-in for the script runtime's builtin overloads of dw::core::Arrays that the module's frame
// holds and that no class of the project holds.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;

import java.util.ArrayList;
import java.util.List;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public final class ArraysFunctions {
   private ArraysFunctions() {
   }

   /** The items in arrays of the given size, in order; the last one holds what is left. */
   public static FunctionValue divideBy() {
      return binary("divideBy", ArrayType$.MODULE$, NumberType$.MODULE$, (array, size, ctx) -> {
         List<Value> items = Values.items(array, ctx);
         int amount = Values.decimal(size, ctx).intValueExact();
         if (amount < 1) {
            throw new UserException("divideBy needs a size of 1 or more, not " + amount);
         }
         List<Value> parts = new ArrayList<>();
         for (int i = 0; i < items.size(); i += amount) {
            parts.add(new ArrayValue(new ArrayList<>(items.subList(i, Math.min(i + amount, items.size())))));
         }
         return new ArrayValue(parts);
      });
   }

   /** Whether the function, called with each item, gives true for all of them; true for []. */
   public static FunctionValue every() {
      return binary("every", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> BooleanValue$.MODULE$.apply(Values.items(array, ctx).stream().allMatch(item -> Values.bool(((FunctionValue) function).callWith(ctx, item), ctx))));
   }

   /** Whether the function, called with each item, gives true for one of them; false for []. */
   public static FunctionValue some() {
      return binary("some", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> BooleanValue$.MODULE$.apply(Values.items(array, ctx).stream().anyMatch(item -> Values.bool(((FunctionValue) function).callWith(ctx, item), ctx))));
   }
}
