// Stand-in for the script runtime's value model: a Uri value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.UriType$;
import org.mule.weave.v2.model.types.Type;

public record UriValue(String value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return UriType$.MODULE$;
   }
}
