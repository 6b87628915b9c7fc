/*
 * Converts a date or time value to a String by coercing it with the `as` operator to a String type
 * whose schema may carry a format and a locale. Both optional arguments default to null. Each one
 * that is not null after materialization is added as a schema property before the coercion, so a
 * call with only the input does a plain String coercion.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.LocalTimeType$;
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

public class ToStringFunction2 extends AbstractTernaryFunctionValue {

    @Override
    public Type First() {
        // Input may be a local date, date-time, local date-time, local time or time; whichever
        // matches, the target is String.
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{LocalDateType$.MODULE$, DateTimeType$.MODULE$, LocalDateTimeType$.MODULE$, LocalTimeType$.MODULE$, TimeType$.MODULE$});
    }

    @Override
    public Type Second() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    @Override
    public Option<ValueProvider> secondDefaultValue() {
        // A null default lets callers omit the format, and doExecute reads null as no format.
        return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    @Override
    public Type Third() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    @Override
    public Option<ValueProvider> thirdDefaultValue() {
        return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    @Override
    public Value doExecute(Value input, Value format, Value locale, EvaluationContext ctx) {
        // Both arguments are materialized before the null checks, so the comparisons and the
        // stored schema properties see evaluated values.
        format = format.materialize(ctx);
        locale = locale.materialize(ctx);

        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // The runtime `!=` result is turned into a Java boolean by evalIfCondition; format
        // "yyyy-MM-dd" gives true, the null default gives false.
        boolean hasFormat = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", format, NullValue$.MODULE$, ctx), ctx);

        if (hasFormat) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", format);
        }

        boolean hasLocale = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", locale, NullValue$.MODULE$, ctx), ctx);

        if (hasLocale) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "locale", locale);
        }

        // With format "yyyy-MM-dd" and no locale, the schema holds only format, and the input is
        // coerced to String with that single property.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, ctx), ctx);

    }
}
