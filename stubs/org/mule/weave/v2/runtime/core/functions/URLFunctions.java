// Stand-in for the script runtime's builtin functions of dw::core::URL that the compiled classes call.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.unary;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Values;

public final class URLFunctions {
   private URLFunctions() {
   }

   /** The UTF-8 bytes of the text percent-encoded, but for letters, digits and - _ . ! ~ * ' ( ). */
   public static FunctionValue encodeURIComponent() {
      return unary("encodeURIComponent", StringType$.MODULE$, (text, ctx) -> new StringValue(URLEncoder.encode(Values.text(text, ctx), StandardCharsets.UTF_8)
            .replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")));
   }
}
