// Stand-in for the script runtime's as operator between DateTime and Number: the time since the epoch,
// in the unit that the schema property names (seconds when none does).
package org.mule.weave.v2.runtime.core.operators;

import java.time.Instant;
import java.time.ZoneOffset;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Values;

public final class EpochCoercions {
   private EpochCoercions() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      CoercionOperator.registerWithSchema(dispatch, NumberType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof DateTimeValue) {
            Instant instant = ((DateTimeValue) value).value().toInstant();
            return Values.number(inMilliseconds(target, ctx) ? instant.toEpochMilli() : instant.getEpochSecond());
         }
         return null;
      });
      CoercionOperator.registerWithSchema(dispatch, DateTimeType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof NumberValue) {
            long amount = Values.decimal(value, ctx).longValue();
            Instant instant = inMilliseconds(target, ctx) ? Instant.ofEpochMilli(amount) : Instant.ofEpochSecond(amount);
            return new DateTimeValue(instant.atZone(ZoneOffset.UTC));
         }
         return null;
      });
   }

   private static boolean inMilliseconds(TypeValue target, EvaluationContext ctx) {
      return target.property("unit") != null && Values.text(target.property("unit"), ctx).equals("milliseconds");
   }
}
