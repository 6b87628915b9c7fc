/*
 * Formats a Number as a String, optionally guided by format, locale and roundMode, each of which
 * defaults to null when omitted. All three are materialized first. Each non-null one is appended
 * to a schema property builder in the order format, locale, roundMode, and the as operator then
 * coerces the number to String with that schema. With all three null the schema is empty.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;

import scala.Option;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class ToStringFunction1 extends AbstractQuaternaryFunctionValue {
    public Type First() {
        return NumberType$.MODULE$;
    }

    public Type Second() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    /**
     * Each optional parameter, format here, defaults to null, so a call with only the number is
     * accepted.
     */
    public Option<ValueProvider> secondDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Type Third() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    public Option<ValueProvider> thirdDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Type Forth() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    public Option<ValueProvider> forthDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Value doExecute(Value value, Value format, Value locale, Value roundMode, EvaluationContext context) {
        Value formatValue = format.materialize(context);
        Value localeValue = locale.materialize(context);
        Value roundModeValue = roundMode.materialize(context);
        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // Example: format #,##0.00 with locale and roundMode null yields String with only format =
        // #,##0.00.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", formatValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", formatValue);
        }
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", localeValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "locale", localeValue);
        }
        // roundMode is checked last, so when present it follows any format and locale properties
        // in the builder.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", roundModeValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "roundMode", roundModeValue);
        }
        // Only the non-null properties collected above shape the String target; the number reaches
        // as without being materialized.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, context), context);
    }
}
