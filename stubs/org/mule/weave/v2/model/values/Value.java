// Stand-in for the script runtime's value model (the host's API, not served by any registry).
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.Type;

/** A value of the script language. Values here are strict, so materializing gives the value itself. */
public interface Value {
   Type valueType(EvaluationContext ctx);

   default Value materialize(EvaluationContext ctx) {
      return this;
   }
}
