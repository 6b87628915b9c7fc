/*
 * Handles take when the array argument is null: the count may be of any type, and the result is
 * always null.
 */
package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class TakeFunction20 extends AbstractBinaryFunctionValue {

    @Override
    public Type L() {
        return NullType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    /**
     * The count is never read, so an invalid count does not raise an error for a null input.
     */
    @Override
    public Value doExecute(Value value, Value count, EvaluationContext evaluationContext) {
        return NullValue$.MODULE$;
    }
}
