// Stand-in for the script runtime's value model: a LocalDate value.
package org.mule.weave.v2.model.values;

import java.time.LocalDate;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.Type;

public record LocalDateValue(LocalDate value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return LocalDateType$.MODULE$;
   }
}
