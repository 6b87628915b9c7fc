// Stand-in for the script runtime's builtin overloads of dw::core::Strings that the compiled classes
// call and that no class of the project holds.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.unary;

import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.operators.SelectorOperators;

public final class StringsFunctions {
   private StringsFunctions() {
   }

   /** The Unicode code of the first character of the text; an empty text has none. */
   public static FunctionValue charCode() {
      return unary("charCode", StringType$.MODULE$, (text, ctx) -> {
         String t = Values.text(text, ctx);
         if (t.isEmpty()) {
            throw SelectorOperators.invalid("There is no character in an empty String");
         }
         return Values.number(t.codePointAt(0));
      });
   }
}
