/*
 * Splits an array at an index into an object with keys l and r. doExecute materializes both
 * arguments and passes the same pair first to the call labelled take, then to the call labelled
 * drop. It places their results under l and r, in that order.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SplitAtFunction29 extends AbstractBinaryFunctionValue implements FrameAware {

    private final Frame frame;

    public SplitAtFunction29(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return NumberType$.MODULE$;
    }

    @Override
    public Value doExecute(Value array, Value index, EvaluationContext evaluationContext) {
        Value materializedArray = array.materialize(evaluationContext);
        Value materializedIndex = index.materialize(evaluationContext);
        // Both calls reuse the materialized array and index, so neither argument is evaluated
        // twice; take fills l and drop fills r.
        Value taken = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(15), materializedArray, materializedIndex, 1054, 6, "dw::core::Arrays", "take", evaluationContext);
        Value dropped = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(14), materializedArray, materializedIndex, 1055, 6, "dw::core::Arrays", "drop", evaluationContext);
        // Keys and values are paired by position across the two arrays, so their order must stay
        // aligned.
        return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("l"), StringValue$.MODULE$.apply("r")}, new Value[]{taken, dropped}, evaluationContext);
    }

}
