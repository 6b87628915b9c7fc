/*
 * Converts a date-time value into a Number. It applies the as operator with a Number type whose
 * schema carries the property unit set to milliseconds.
 */
package dw.util.timer;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

import scala.collection.mutable.ArrayBuffer;

public class ToMillisecondsFunction2 extends AbstractUnaryFunctionValue {
    /**
     * Declares the single argument as a DateTime.
     */
    public Type R() {
        return DateTimeType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // A new schema builder is created on every call, so no schema state is shared between
        // invocations.
        ArrayBuffer schemaBuilder = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(schemaBuilder, "unit", StringValue$.MODULE$.apply("milliseconds"));
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, CompiledTypeHelper$.MODULE$.withSchema(NumberType$.MODULE$, schemaBuilder, ctx), ctx);
    }
}
