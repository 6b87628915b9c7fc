// Stand-in for the script runtime's value model: the factory of type values.
package org.mule.weave.v2.model.values;

import java.util.Map;
import org.mule.weave.v2.model.types.Type;

public final class TypeValue$ {
   public static final TypeValue$ MODULE$ = new TypeValue$();

   private TypeValue$() {
   }

   public TypeValue apply(Type type) {
      return new TypeValue(type, Map.of());
   }
}
