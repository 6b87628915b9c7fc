/*
 * Builds a two-argument function that coerces a number to a DateTime and can tag the coercion with
 * a unit. L and R declare the accepted argument types, and rightDefaultValue lets a caller leave
 * out the second argument. doExecute turns the unit into a schema and applies the "as" operator
 * with it.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class ToDateTimeFunction21 extends AbstractBinaryFunctionValue 
{

    public  ToDateTimeFunction21 () 
    {
    }

    
    @Override
    public  Type L ()
    {
        return NumberType$.MODULE$;
    }


    @Override
    public  Type R ()
    {
        // The second argument accepts either a String or null. Null is also the value that
        // rightDefaultValue supplies when the argument is omitted.
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    @Override
    public Option<ValueProvider> rightDefaultValue ()
    {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }


    



    @Override
    public  Value doExecute (Value timestamp, Value unit, EvaluationContext evaluationContext)
    {
        // The unit is materialized once, so the null test and the stored schema property both use
        // the same evaluated value.
        unit = unit.materialize(evaluationContext);
        ArrayBuffer builder = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // Only a non-null unit becomes a schema property. With the default null, the builder stays
        // empty.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", unit, NullValue$.MODULE$, evaluationContext), evaluationContext))
        {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(builder, "unit", unit);
        }
        // Example: timestamp 1500 with unit "milliseconds" is coerced as DateTime with schema
        // {unit: "milliseconds"}. With unit null, it is coerced as DateTime with no schema
        // properties.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", timestamp, CompiledTypeHelper$.MODULE$.withSchema(DateTimeType$.MODULE$, builder, evaluationContext), evaluationContext);
    }

}
