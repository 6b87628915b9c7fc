// Stand-in for the script runtime's builtin functions of dw::core::Binaries that no compiled class holds.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;

import java.util.Arrays;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.FunctionValue;

public final class BinariesFunctions {
   private BinariesFunctions() {
   }

   /** The bytes of the first Binary followed by those of the second. */
   public static FunctionValue concatWith() {
      return binary("concatWith", BinaryType$.MODULE$, BinaryType$.MODULE$, (source, with, ctx) -> {
         byte[] first = ((BinaryValue) source).value();
         byte[] second = ((BinaryValue) with).value();
         byte[] both = Arrays.copyOf(first, first.length + second.length);
         System.arraycopy(second, 0, both, first.length, second.length);
         return new BinaryValue(both);
      });
   }
}
