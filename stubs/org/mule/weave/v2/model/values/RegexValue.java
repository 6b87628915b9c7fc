// Stand-in for the script runtime's value model: a Regex value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.Type;

public record RegexValue(String value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return RegexType$.MODULE$;
   }
}
