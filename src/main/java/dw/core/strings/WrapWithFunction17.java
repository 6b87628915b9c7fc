/*
 * Handles a null input. The first operand is declared Null and the second Any, and doExecute
 * ignores both and always returns the null value, so no coercion or concatenation happens.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class WrapWithFunction17 extends AbstractBinaryFunctionValue {
    public Type L() {
        return NullType$.MODULE$;
    }

    public Type R() {
        return AnyType$.MODULE$;
    }

    public Value doExecute(Value input, Value wrap, EvaluationContext ctx) {
        return NullValue$.MODULE$;
    }
}
