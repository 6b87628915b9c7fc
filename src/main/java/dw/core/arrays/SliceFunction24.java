/*
 * Handles slice when the array argument is null: start and end may be of any type, and the result
 * is always null.
 */
package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class SliceFunction24 extends AbstractTernaryFunctionValue {

    @Override
    public Type First() {
        return NullType$.MODULE$;
    }

    @Override
    public Type Second() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type Third() {
        return AnyType$.MODULE$;
    }

    /**
     * Neither bound is read or materialized, so a null input never fails on bad start or end
     * values.
     */
    @Override
    public Value doExecute(Value value, Value start, Value end, EvaluationContext evaluationContext) {
        return NullValue$.MODULE$;
    }
}
