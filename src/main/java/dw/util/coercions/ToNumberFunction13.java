/*
 * Converts a DateTime to a Number and can carry a unit into the coercion as a schema property. The
 * unit argument is null when omitted, and only a non-null unit is added to the schema. With no
 * unit, the value is coerced to Number with an empty property list.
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

public class ToNumberFunction13 extends AbstractBinaryFunctionValue {
    public Type L() {
        return DateTimeType$.MODULE$;
    }

    public Type R() {
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{StringType$.MODULE$, NullType$.MODULE$});
    }

    /**
     * An omitted second argument becomes null, which doExecute reads as no unit.
     */
    public Option<ValueProvider> rightDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
    }

    public Value doExecute(Value value, Value unit, EvaluationContext context) {
        Value unitValue = unit.materialize(context);
        ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        // A non-null unit is added as property unit, so a unit of u makes the target Number with
        // unit = u; a null unit leaves the builder empty.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("!=", unitValue, NullValue$.MODULE$, context), context)) {
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "unit", unitValue);
        }
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(NumberType$.MODULE$, buffer, context), context);
    }
}
