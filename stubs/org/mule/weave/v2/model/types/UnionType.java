// Stand-in for the script runtime's type model: a union of types.
package org.mule.weave.v2.model.types;

import java.util.Arrays;
import java.util.stream.Collectors;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Value;

/** Accepts a value that any of its members accepts. */
public final class UnionType implements Type {
   private final Type[] members;

   public UnionType(Type[] members) {
      this.members = members.clone();
   }

   public String name() {
      return Arrays.stream(members).map(Type::name).collect(Collectors.joining(" | "));
   }

   public boolean accepts(Value value, EvaluationContext ctx) {
      return Arrays.stream(members).anyMatch(member -> member.accepts(value, ctx));
   }

   public String toString() {
      return name();
   }
}
