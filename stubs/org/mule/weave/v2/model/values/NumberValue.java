// Stand-in for the script runtime's value model: a Number value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;

public record NumberValue(org.mule.weave.v2.model.values.math.Number value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return NumberType$.MODULE$;
   }
}
