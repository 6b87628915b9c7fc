// Stand-in for the script runtime's value model: a Binary value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.Type;

public record BinaryValue(byte[] value) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return BinaryType$.MODULE$;
   }
}
