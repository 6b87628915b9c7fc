// Stand-in for the script runtime's value model: the null value.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;

public final class NullValue$ implements Value {
   public static final NullValue$ MODULE$ = new NullValue$();

   private NullValue$() {
   }

   public Type valueType(EvaluationContext ctx) {
      return NullType$.MODULE$;
   }

   public String toString() {
      return "null";
   }
}
