// Stand-in for the script runtime's value model: a DateTime value.
package org.mule.weave.v2.model.values;

import java.time.ZonedDateTime;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.Type;

public record DateTimeValue(ZonedDateTime value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return DateTimeType$.MODULE$;
   }
}
