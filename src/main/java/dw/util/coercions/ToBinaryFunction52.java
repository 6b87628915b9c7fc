/*
 * Coerces content to Binary using the given encoding. It builds a schema property list that holds
 * only encoding, attaches that list to the Binary type, and applies the as operator to content
 * with that type.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.collection.mutable.ArrayBuffer;

public class ToBinaryFunction52 extends AbstractBinaryFunctionValue {

     public ToBinaryFunction52() {
           
     }

    @Override
    public Type  L() { return StringType$.MODULE$;}

    @Override
    public Type  R() { return StringType$.MODULE$;}

    public Value doExecute(Value content, Value encoding, EvaluationContext ctx) {
          // The property builder is created fresh on every call, so each coercion carries only its
          // own encoding.
          ArrayBuffer schema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
          // Encoding is added without a null check. The date coercion, by contrast, skips
          // properties that are null.
          CompiledTypeHelper$.MODULE$.addSchemaProperty(schema, "encoding", encoding);
          return CompiledOperatorDispatch$.MODULE$.executeBinary("as", content, CompiledTypeHelper$.MODULE$.withSchema(BinaryType$.MODULE$, schema, ctx), ctx);
    }

}
