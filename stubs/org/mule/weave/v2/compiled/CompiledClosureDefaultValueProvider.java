// Stand-in for the script runtime's provider of a default that the function computes on each call.
package org.mule.weave.v2.compiled;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;

public class CompiledClosureDefaultValueProvider implements ValueProvider {
   private final CompiledDefaultDispatcher dispatcher;
   private final int idx;

   public CompiledClosureDefaultValueProvider(CompiledDefaultDispatcher dispatcher, int idx) {
      this.dispatcher = dispatcher;
      this.idx = idx;
   }

   public Value value(EvaluationContext ctx) {
      return dispatcher.computeDefault(idx, ctx);
   }
}
