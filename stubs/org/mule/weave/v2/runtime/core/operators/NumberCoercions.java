// Stand-in for the script runtime's as operator between Number and String with the schema properties
// format (a decimal pattern), locale (a language tag) and roundMode (a java.math.RoundingMode name).
package org.mule.weave.v2.runtime.core.operators;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Values;

/**
 * Rounding is half up unless roundMode says otherwise; with no format all digits are kept, ungrouped,
 * in the locale's symbols. A text is a number only when the format reads all of it.
 */
public final class NumberCoercions {
   private NumberCoercions() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      CoercionOperator.registerWithSchema(dispatch, StringType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof NumberValue) {
            return new StringValue(format(target, ctx).format(((NumberValue) value).value().toBigDecimal()));
         }
         return null;
      });
      CoercionOperator.registerWithSchema(dispatch, NumberType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof StringValue || value instanceof KeyValue) {
            String text = Values.text(value, ctx);
            if (target.schema().isEmpty()) {
               try {
                  return Values.number(new BigDecimal(text.trim()));
               } catch (NumberFormatException notANumber) {
                  return null;
               }
            }
            DecimalFormat format = format(target, ctx);
            format.setParseBigDecimal(true);
            ParsePosition position = new ParsePosition(0);
            Object number = format.parse(text, position);
            return number == null || position.getIndex() != text.length() ? null : Values.number((BigDecimal) number);
         }
         return null;
      });
   }

   private static DecimalFormat format(TypeValue target, EvaluationContext ctx) {
      Locale locale = target.property("locale") == null ? Locale.ENGLISH : Locale.forLanguageTag(Values.text(target.property("locale"), ctx).replace('_', '-'));
      DecimalFormat format = new DecimalFormat(target.property("format") == null ? "0" : Values.text(target.property("format"), ctx), DecimalFormatSymbols.getInstance(locale));
      if (target.property("format") == null) {
         format.setMaximumFractionDigits(340);
      }
      format.setRoundingMode(target.property("roundMode") == null ? RoundingMode.HALF_UP : RoundingMode.valueOf(Values.text(target.property("roundMode"), ctx)));
      return format;
   }
}
