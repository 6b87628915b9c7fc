// Stand-in for the script runtime's value model: a Boolean value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BooleanType$;
import org.mule.weave.v2.model.types.Type;

public record BooleanValue(boolean value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return BooleanType$.MODULE$;
   }
}
