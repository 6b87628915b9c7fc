// Stand-in for the script runtime's builtin functions of dw::core::Types that the compiled classes call.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.unary;

import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.TypeValue$;

public final class TypesFunctions {
   private TypesFunctions() {
   }

   /** The type without its schema properties: String {format: "x"} gives String. */
   public static FunctionValue baseTypeOf() {
      return unary("baseTypeOf", TypeType$.MODULE$, (type, ctx) -> TypeValue$.MODULE$.apply(((TypeValue) type).type()));
   }
}
