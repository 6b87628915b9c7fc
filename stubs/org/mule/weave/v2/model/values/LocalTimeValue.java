// Stand-in for the script runtime's value model: a LocalTime value.
package org.mule.weave.v2.model.values;

import java.time.LocalTime;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalTimeType$;
import org.mule.weave.v2.model.types.Type;

public record LocalTimeValue(LocalTime value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return LocalTimeType$.MODULE$;
   }
}
