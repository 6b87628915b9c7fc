// Stand-in for the script runtime's interface of compiled functions whose defaults are computed on each call.
package org.mule.weave.v2.compiled;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Value;

public interface CompiledDefaultDispatcher {
   Value computeDefault(int idx, EvaluationContext ctx);
}
