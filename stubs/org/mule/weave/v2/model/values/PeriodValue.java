// Stand-in for the script runtime's value model: a period, a date part and a time part.
package org.mule.weave.v2.model.values;

import java.time.Duration;
import java.time.Period;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.PeriodType$;
import org.mule.weave.v2.model.types.Type;

public record PeriodValue(Period period, Duration duration) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return PeriodType$.MODULE$;
   }
}
