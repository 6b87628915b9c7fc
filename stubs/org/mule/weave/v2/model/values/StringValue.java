// Stand-in for the script runtime's value model: a String value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;

public record StringValue(String value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return StringType$.MODULE$;
   }
}
