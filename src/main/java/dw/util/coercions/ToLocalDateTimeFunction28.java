/*
 * Builds a three-argument function that coerces a string to a LocalDateTime, with an optional
 * format and locale. First, Second and Third declare the argument types, and the second and third
 * default to null. doExecute adds a schema property for each non-null option, then applies the
 * "as" operator with LocalDateTime carrying that schema.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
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

public class ToLocalDateTimeFunction28 extends AbstractTernaryFunctionValue 
{

    public  ToLocalDateTimeFunction28 () 
    {
    }

    
    @Override
    public  Type First ()
    {
        return StringType$.MODULE$;
    }


    @Override
    public  Type Second ()
    {
        // The format accepts a String or null. When it is null, no format property is attached.
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    @Override
    public Option<ValueProvider> secondDefaultValue ()
    {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }


    @Override
    public  Type Third ()
    {
        // The locale has the same String-or-null type and is checked independently of the format,
        // so either one may appear alone.
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    @Override
    public Option<ValueProvider> thirdDefaultValue ()
    {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }


    



    @Override
    public  Value doExecute (Value datetime, Value format, Value locale, EvaluationContext evaluationContext)
    {
        // Materializing both options first means each null check and each stored property work on
        // the same evaluated value.
        format = format.materialize(evaluationContext);
        locale = locale.materialize(evaluationContext);
        ArrayBuffer builder = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", format, NullValue$.MODULE$, evaluationContext), evaluationContext))
        {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(builder, "format", format);
        }
        // Because the two checks are separate, the schema can carry no properties, only format,
        // only locale, or both.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", locale, NullValue$.MODULE$, evaluationContext), evaluationContext))
        {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(builder, "locale", locale);
        }
        // Example: format null with locale "en" gives schema {locale: "en"}, and both null gives a
        // LocalDateTime coercion with an empty schema. The datetime argument is handed to "as"
        // without being materialized here.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", datetime, CompiledTypeHelper$.MODULE$.withSchema(LocalDateTimeType$.MODULE$, builder, evaluationContext), evaluationContext);
    }

}
