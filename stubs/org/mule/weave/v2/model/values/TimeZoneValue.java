// Stand-in for the script runtime's value model: a TimeZone value.
package org.mule.weave.v2.model.values;

import java.time.ZoneId;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.TimeZoneType$;
import org.mule.weave.v2.model.types.Type;

public record TimeZoneValue(ZoneId value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return TimeZoneType$.MODULE$;
   }
}
