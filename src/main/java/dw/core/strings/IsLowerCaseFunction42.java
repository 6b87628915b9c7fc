/*
 * A one-argument function value whose execution ignores its argument and always yields the boolean
 * false. R reports the null type as the declared parameter type, so the base class checks the
 * argument against that type.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsLowerCaseFunction42 extends AbstractUnaryFunctionValue {
    @Override
    public Type R() {
        return NullType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext ctx) {
        return BooleanValue$.MODULE$.FALSE_BOOL();
    }
}
