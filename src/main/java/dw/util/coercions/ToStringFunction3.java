/*
 * Converts a Binary value to a String by coercing it with `as` to a String type whose schema
 * carries the given encoding.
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

public class ToStringFunction3 extends AbstractBinaryFunctionValue {

    @Override
    public Type L() {
        return BinaryType$.MODULE$;
    }

    @Override
    public Type R() {
        return StringType$.MODULE$;
    }

    @Override
    public Value doExecute(Value input, Value encoding, EvaluationContext ctx) {

        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();

        // The encoding property is added with no null check; the second parameter is declared as
        // plain String and has no default.
        CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "encoding", encoding);

        // With encoding "UTF-8" the schema holds only that one property when the `as` coercion
        // runs.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, ctx), ctx);
    }
}
