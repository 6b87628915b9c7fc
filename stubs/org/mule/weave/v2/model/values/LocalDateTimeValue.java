// Stand-in for the script runtime's value model: a LocalDateTime value.
package org.mule.weave.v2.model.values;

import java.time.LocalDateTime;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.Type;

public record LocalDateTimeValue(LocalDateTime value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return LocalDateTimeType$.MODULE$;
   }
}
