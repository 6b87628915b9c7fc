/*
 * Coerces its single String argument to a Regex with the as operator and no schema properties, so
 * any failure to build the pattern comes from that coercion.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToRegexFunction48 extends AbstractUnaryFunctionValue {
    /**
     * Declares the single argument's type as String.
     */
    public Type R() {
        return StringType$.MODULE$;
    }

    public Value doExecute(Value value, EvaluationContext context) {
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, TypeValue$.MODULE$.apply(RegexType$.MODULE$), context);
    }
}
