package dw.core.arrays;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Variant for null items. It always returns null.
 */
public class PartitionFunction41 extends AbstractBinaryFunctionValue {
    /**
     * Constructor empty
     */
    public PartitionFunction41() {
    }

    /**
     * Type of the L parameter
     * @return Type of the L parameter
     */
    @Override public Type L() {
        return NullType$.MODULE$;
    }

    /**
     * Type of the R parameter
     * @return Type of the R parameter
     */
    @Override public Type R() {
        return FunctionType$.MODULE$;
    }

    /**
     * Logic of the function
     */
    @Override public Value doExecute(final Value items, final Value condition, final EvaluationContext ctx) {
        // Condition is never called, so null in gives null out whatever function is passed.
        return NullValue$.MODULE$;
    }
}
