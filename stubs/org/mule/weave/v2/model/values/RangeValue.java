// Stand-in for the script runtime's value model: a range of whole numbers, both ends included.
package org.mule.weave.v2.model.values;

import java.util.ArrayList;
import java.util.List;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.RangeType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.math.Number;

/** Counts up or down from start to end. */
public record RangeValue(long start, long end) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return RangeType$.MODULE$;
   }

   public List<Value> items() {
      List<Value> items = new ArrayList<>();
      long step = start <= end ? 1 : -1;
      for (long i = start; i != end + step; i += step) {
         items.add(new NumberValue(Number.of(i)));
      }
      return items;
   }
}
