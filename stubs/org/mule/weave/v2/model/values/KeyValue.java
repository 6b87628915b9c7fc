// Stand-in for the script runtime's value model: a key, with its namespace and attributes.
package org.mule.weave.v2.model.values;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.KeyType$;
import org.mule.weave.v2.model.types.Type;

/** The namespace and the attributes are null where the key has none. */
public record KeyValue(String name, NamespaceValue namespace, ObjectValue attributes) implements Value {
   public KeyValue(String name) {
      this(name, null, null);
   }

   public Type valueType(EvaluationContext ctx) {
      return KeyType$.MODULE$;
   }
}
