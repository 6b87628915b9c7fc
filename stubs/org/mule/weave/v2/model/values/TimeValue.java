// Stand-in for the script runtime's value model: a Time value.
package org.mule.weave.v2.model.values;

import java.time.OffsetTime;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.TimeType$;
import org.mule.weave.v2.model.types.Type;

public record TimeValue(OffsetTime value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return TimeType$.MODULE$;
   }
}
