/*
 * Converts a time zone, URI, Boolean, period, regex or key value to a String with a plain `as
 * String` coercion that carries no schema properties.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BooleanType$;
import org.mule.weave.v2.model.types.KeyType$;
import org.mule.weave.v2.model.types.PeriodType$;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.TimeZoneType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.UriType$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToStringFunction4 extends AbstractUnaryFunctionValue {

    @Override
    public Type R() {
        // The input must be one of these six types, and all of them go through the same
        // schema-free coercion below.
        return CompiledTypeHelper$.MODULE$.unionType(new Type[]{TimeZoneType$.MODULE$, UriType$.MODULE$, BooleanType$.MODULE$, PeriodType$.MODULE$, RegexType$.MODULE$, KeyType$.MODULE$});
    }

    @Override
    public Value doExecute(Value input, EvaluationContext ctx) {
        // TypeValue wraps the bare String type so it can be the right-hand operand of `as`; unlike
        // the date variant, no format or locale is attached.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx);
    }
}
