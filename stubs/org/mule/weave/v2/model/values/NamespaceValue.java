// Stand-in for the script runtime's value model: a namespace, a prefix and its URI.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NamespaceType$;
import org.mule.weave.v2.model.types.Type;

public record NamespaceValue(String prefix, String uri) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return NamespaceType$.MODULE$;
   }
}
