// Stand-in for the script runtime's value model: gives a value when asked, such as a parameter default.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;

public interface ValueProvider {
   Value value(EvaluationContext ctx);
}
