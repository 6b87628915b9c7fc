/*
 * Splits an array at the first element a predicate accepts. It finds an index with the call
 * labelled indexWhere, then passes that index with the same array to the call labelled splitAt and
 * returns its result unchanged.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SplitWhereFunction35 extends AbstractBinaryFunctionValue implements FrameAware {

    private final Frame frame;

    public SplitWhereFunction35(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return FunctionType$.MODULE$;
    }

    @Override
    public Value doExecute(Value array, Value predicate, EvaluationContext evaluationContext) {
        Value materializedArray = array.materialize(evaluationContext);
        Value materializedPredicate = predicate.materialize(evaluationContext);
        // The predicate is wrapped in LambdaFunction36 together with the frame before being handed
        // to indexWhere; materializing the array first means both calls see the same evaluated
        // elements.
        Value index = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(8), materializedArray, new LambdaFunction36(frame, materializedPredicate), 1238, 15, "dw::core::Arrays", "indexWhere", evaluationContext);
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(7), materializedArray, index, 1240, 3, "dw::core::Arrays", "splitAt", evaluationContext);
    }

}
