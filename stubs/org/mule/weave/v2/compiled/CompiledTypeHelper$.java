// Stand-in for the script runtime's helpers for the types that compiled code writes: unions and schemas.
package org.mule.weave.v2.compiled;

import java.util.LinkedHashMap;
import java.util.Map;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.UnionType;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import scala.Tuple2;
import scala.collection.mutable.ArrayBuffer;

public final class CompiledTypeHelper$ {
   public static final CompiledTypeHelper$ MODULE$ = new CompiledTypeHelper$();

   private CompiledTypeHelper$() {
   }

   public Type unionType(Type[] types) {
      return new UnionType(types);
   }

   public ArrayBuffer<Tuple2<String, Value>> newSchemaPropertyBuilder() {
      return new ArrayBuffer<>();
   }

   public void addSchemaProperty(ArrayBuffer<Tuple2<String, Value>> builder, String name, Value value) {
      builder.addOne(new Tuple2<>(name, value));
   }

   /** The type as a value that carries the properties, such as a format for the as operator. */
   public TypeValue withSchema(Type type, ArrayBuffer<Tuple2<String, Value>> builder, EvaluationContext ctx) {
      Map<String, Value> schema = new LinkedHashMap<>();
      for (int i = 0; i < builder.length(); i++) {
         schema.put(builder.apply(i)._1(), builder.apply(i)._2().materialize(ctx));
      }
      return new TypeValue(type, schema);
   }
}
