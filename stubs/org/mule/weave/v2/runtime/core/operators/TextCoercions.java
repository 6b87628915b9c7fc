// Stand-in for the script runtime's as operator between String and Binary (the encoding schema
// property, UTF-8 when none), Regex and Uri, and from Period to Number (the unit property).
package org.mule.weave.v2.runtime.core.operators;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.UriType$;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.PeriodValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.UriValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.model.values.math.Number;

/** A text that is no valid URI, or a period of months or years as a number, is not coerced. */
public final class TextCoercions {
   private TextCoercions() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      CoercionOperator.registerWithSchema(dispatch, BinaryType$.MODULE$, (value, target, ctx) ->
            value instanceof StringValue && target.property("base") == null ? new BinaryValue(((StringValue) value).value().getBytes(encoding(target, ctx))) : null);
      CoercionOperator.registerWithSchema(dispatch, StringType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof BinaryValue && target.property("base") == null) {
            return new StringValue(new String(((BinaryValue) value).value(), encoding(target, ctx)));
         }
         if (value instanceof RegexValue) {
            return new StringValue(((RegexValue) value).value());
         }
         if (value instanceof UriValue) {
            return new StringValue(((UriValue) value).value());
         }
         return null;
      });
      CoercionOperator.register(dispatch, RegexType$.MODULE$, (value, target, ctx) ->
            value instanceof StringValue ? new RegexValue(((StringValue) value).value()) : null);
      CoercionOperator.register(dispatch, UriType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof StringValue) {
            try {
               return new UriValue(new URI(((StringValue) value).value()).toString());
            } catch (URISyntaxException notAUri) {
               return null;
            }
         }
         return null;
      });
      CoercionOperator.registerWithSchema(dispatch, NumberType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof PeriodValue) {
            PeriodValue period = (PeriodValue) value;
            if (period.period().toTotalMonths() != 0) {
               return null;
            }
            Duration length = period.duration().plusDays(period.period().getDays());
            BigDecimal nanos = new BigDecimal(length.getSeconds()).scaleByPowerOfTen(9).add(BigDecimal.valueOf(length.getNano()));
            return new NumberValue(new Number(nanos).dividedBy(new Number(new BigDecimal(unit(target, ctx).getDuration().toNanos()))));
         }
         return null;
      });
   }

   private static Charset encoding(TypeValue target, EvaluationContext ctx) {
      Value encoding = target.property("encoding");
      return encoding == null ? StandardCharsets.UTF_8 : Charset.forName(Values.text(encoding, ctx));
   }

   /** The unit that the schema property names: nanos, milliseconds, seconds (the default), minutes, hours or days. */
   private static ChronoUnit unit(TypeValue target, EvaluationContext ctx) {
      Value unit = target.property("unit");
      String name = unit == null ? "seconds" : Values.text(unit, ctx);
      return name.equalsIgnoreCase("milliseconds") ? ChronoUnit.MILLIS : ChronoUnit.valueOf(name.toUpperCase());
   }
}
