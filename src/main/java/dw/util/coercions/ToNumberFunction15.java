/*
 * Converts a String or Key to a Number, optionally passing a format and a locale as schema
 * properties of the target type. Both extra arguments default to null. Each is materialized and
 * tested on its own, so either, both or neither may reach the schema, added in the order format
 * then locale.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.KeyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class ToNumberFunction15 extends AbstractTernaryFunctionValue {
    public Type First() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, KeyType$.MODULE$});
    }

    public Type Second() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    /**
     * An omitted format becomes null, meaning no format property.
     */
    public Option<ValueProvider> secondDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Type Third() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    /**
     * An omitted locale becomes null, meaning no locale property.
     */
    public Option<ValueProvider> thirdDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Value doExecute(Value value, Value format, Value locale, EvaluationContext context) {
        Value formatValue = format.materialize(context);
        Value localeValue = locale.materialize(context);
        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // Example: format #.## with a null locale adds only format, giving Number with format =
        // #.##; the reverse case adds only locale.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", formatValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", formatValue);
        }
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", localeValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "locale", localeValue);
        }
        // The value itself is not materialized; the as operator receives it as passed, with a
        // schema that may have no properties.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(NumberType$.MODULE$, buffer, context), context);
    }
}
