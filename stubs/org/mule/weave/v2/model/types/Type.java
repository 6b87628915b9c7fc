// Stand-in for the script runtime's type model (the host's API, not served by any registry).
package org.mule.weave.v2.model.types;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Value;

/** A type of the script language: it knows its name and which values it accepts. */
public interface Type {
   String name();

   boolean accepts(Value value, EvaluationContext ctx);
}
