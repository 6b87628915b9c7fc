// Stand-in for the script runtime's value model: an object, an ordered list of key-value pairs.
package org.mule.weave.v2.model.values;

import java.util.List;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;

/** Keys are found by name; a name may stand more than once, and the first one is found. */
public record ObjectValue(List<KeyValuePair> entries) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return ObjectType$.MODULE$;
   }

   public KeyValuePair entry(String name) {
      for (KeyValuePair entry : entries) {
         if (entry.key().name().equals(name)) {
            return entry;
         }
      }
      return null;
   }
}
