// Stand-in for the script runtime's builtin functions of dw::core::Numbers that the compiled classes call.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;

import java.math.BigDecimal;
import java.math.BigInteger;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Values;

public final class NumbersFunctions {
   private NumbersFunctions() {
   }

   /** The whole part of the number written in that radix, a minus sign first where it is negative. */
   public static FunctionValue toRadixNumber() {
      return binary("toRadixNumber", NumberType$.MODULE$, NumberType$.MODULE$, (number, radix, ctx) ->
            new StringValue(Values.decimal(number, ctx).toBigInteger().toString(Values.decimal(radix, ctx).intValueExact())));
   }

   /** The whole number that the text writes in that radix. */
   public static FunctionValue fromRadixNumber() {
      return binary("fromRadixNumber", StringType$.MODULE$, NumberType$.MODULE$, (text, radix, ctx) -> {
         int base = Values.decimal(radix, ctx).intValueExact();
         try {
            return Values.number(new BigDecimal(new BigInteger(Values.text(text, ctx), base)));
         } catch (NumberFormatException notInRadix) {
            throw new UserException("Unable to read `" + Values.text(text, ctx) + "` as a number in radix " + base);
         }
      });
   }
}
