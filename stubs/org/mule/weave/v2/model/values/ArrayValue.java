// Stand-in for the script runtime's value model: a Array value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;

public record ArrayValue(java.util.List<Value> value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return ArrayType$.MODULE$;
   }
}
