// Stand-in for the script runtime's value model: a type as a value, with its schema properties.
package org.mule.weave.v2.model.values;

import java.util.Map;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;

public record TypeValue(Type type, Map<String, Value> schema) implements Value {
   public Type valueType(EvaluationContext ctx) {
      return TypeType$.MODULE$;
   }

   /** The schema property of that name, or null where the type has none. */
   public Value property(String name) {
      return schema.get(name);
   }
}
