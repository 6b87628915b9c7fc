/*
 * Converts a String to a Time by coercing it with `as` to a Time type whose schema may carry a
 * format and a locale. Both optional arguments default to null. Each is attached only when it is
 * not null after materialization, so with just the input the coercion uses no schema properties.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.TimeType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class ToTimeFunction40 extends AbstractTernaryFunctionValue {
    public Type First() {
        return StringType$.MODULE$;
    }

    public Type Second() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    public Option<ValueProvider> secondDefaultValue() {
        // A null default lets callers omit the format, and doExecute reads null as no format.
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Type Third() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    public Option<ValueProvider> thirdDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Value doExecute(Value input, Value formatArg, Value localeArg, EvaluationContext ctx) {
        // Both arguments are materialized before the null checks, so the comparisons and the
        // stored properties use evaluated values.
        Value format = formatArg.materialize(ctx);
        Value locale = localeArg.materialize(ctx);
        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // The runtime `!=` result becomes a Java boolean via evalIfCondition; for format
        // "HH:mm:ss" it is true and the property is added.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", format, NullValue$.MODULE$, ctx), ctx)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", format);
        }
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", locale, NullValue$.MODULE$, ctx), ctx)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "locale", locale);
        }
        // With format "HH:mm" and locale "en" the schema holds both properties, and the input is
        // coerced to Time with them.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, CompiledTypeHelper$.MODULE$.withSchema(TimeType$.MODULE$, buffer, ctx), ctx);
    }
}
