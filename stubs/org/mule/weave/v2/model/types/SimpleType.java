// Stand-in for the script runtime's type model: the base of the type singletons.
package org.mule.weave.v2.model.types;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Value;

/** A named type that accepts the values whose own type is it or one of its subtypes. */
public abstract class SimpleType implements Type {
   private final String name;

   protected SimpleType(String name) {
      this.name = name;
   }

   public String name() {
      return name;
   }

   public boolean accepts(Value value, EvaluationContext ctx) {
      return isAssignableFrom(value.valueType(ctx));
   }

   /** Whether a value whose type is {@code other} is one of this type. */
   public boolean isAssignableFrom(Type other) {
      return other == this;
   }

   public String toString() {
      return name;
   }
}
