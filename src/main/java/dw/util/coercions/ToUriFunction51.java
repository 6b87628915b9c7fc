/*
 * Converts a String to a Uri with a plain `as` coercion that carries no schema properties.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.UriType$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToUriFunction51 extends AbstractUnaryFunctionValue {

    @Override
    public Type R() {
        return StringType$.MODULE$;
    }

    @Override
    public Value doExecute(Value input, EvaluationContext ctx) {
        // TypeValue wraps the Uri type so it can be the right-hand operand of `as`; reading the
        // string is left to that operator.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(UriType$.MODULE$), ctx);
    }
}
