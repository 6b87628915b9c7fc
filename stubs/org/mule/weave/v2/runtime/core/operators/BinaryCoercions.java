// Stand-in for the script runtime's as operator between Binary and String by a base: the schema property base "16" (hex) or "64".
package org.mule.weave.v2.runtime.core.operators;

import java.util.Base64;
import java.util.HexFormat;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/** Binary as String {base: "16"} writes the bytes in upper-case hex, {base: "64"} in Base64; String as Binary {base: …} reads them back. */
public final class BinaryCoercions {
   private BinaryCoercions() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      CoercionOperator.registerWithSchema(dispatch, StringType$.MODULE$, (value, target, ctx) -> {
         String base = base(target, ctx);
         if (!(value instanceof BinaryValue) || base == null) {
            return null;
         }
         byte[] bytes = ((BinaryValue) value).value();
         switch (base) {
            case "16":
               return new StringValue(HexFormat.of().withUpperCase().formatHex(bytes));
            case "64":
               return new StringValue(Base64.getEncoder().encodeToString(bytes));
            default:
               return null;
         }
      });
      CoercionOperator.registerWithSchema(dispatch, BinaryType$.MODULE$, (value, target, ctx) -> {
         String base = base(target, ctx);
         if (!(value instanceof StringValue) || base == null) {
            return null;
         }
         String text = ((StringValue) value).value();
         switch (base) {
            case "16":
               try {
                  return new BinaryValue(HexFormat.of().parseHex(text));
               } catch (IllegalArgumentException notHex) {
                  return null;
               }
            case "64":
               try {
                  return new BinaryValue(Base64.getDecoder().decode(text));
               } catch (IllegalArgumentException notBase64) {
                  throw new InvalidBase64ContentException("Invalid Base64 content: " + notBase64.getMessage());
               }
            default:
               return null;
         }
      });
   }

   private static String base(TypeValue target, EvaluationContext ctx) {
      Value base = target.property("base");
      return base == null ? null : Values.text(base, ctx);
   }
}
