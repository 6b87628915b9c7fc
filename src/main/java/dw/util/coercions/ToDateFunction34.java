/*
 * Coerces value to a LocalDate, optionally guided by format and locale. Both extra parameters
 * accept String or Null and default to null, so callers may pass value alone. Each one is added to
 * the type's schema only when it is not null, so a null setting adds no property at all rather
 * than a null one.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.NullType$;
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

public class ToDateFunction34 extends AbstractTernaryFunctionValue {

     public ToDateFunction34() {
           
     }

    @Override
    public Type  First() { return StringType$.MODULE$;}

    @Override
    public Type  Second() { return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$,NullType$.MODULE$});}

    @Override
    public Option<ValueProvider> secondDefaultValue() {
        // The null default lets the second argument be left out. That null then fails the != check
        // below, so no format property is added.
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }
    @Override
    public Type  Third() { return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$,NullType$.MODULE$});}

    @Override
    public Option<ValueProvider> thirdDefaultValue() {
        // This default plays the same role for locale as the second parameter's default does for
        // format.
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }
    public Value doExecute(Value value, Value format, Value locale, EvaluationContext ctx) {
        // Format and locale are materialized so the != null comparisons below work on fully
        // evaluated values.
        format = format.materialize(ctx);
        locale = locale.materialize(ctx);
        ArrayBuffer schema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // Example: format "yyyy/MM/dd" with locale null gives a schema holding only format. If
        // both are null, the schema is empty.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", format,  NullValue$.MODULE$, ctx), ctx)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(schema, "format", format);
        }
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", locale,  NullValue$.MODULE$, ctx), ctx)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(schema, "locale", locale);
        }
        // The schema is attached to LocalDate only after both checks, so it contains exactly the
        // non-null settings.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(LocalDateType$.MODULE$, schema, ctx), ctx);
    }

}
