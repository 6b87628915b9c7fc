/*
 * Adapts rightCriteria to a two-argument function by passing the item to rightCriteria and
 * dropping the index. The result therefore depends only on the item.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction17 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    /**
     * Must hold a FunctionValue. doExecute casts it on each call, so a value that is not a
     * function fails with ClassCastException at call time, not at construction.
     */
    private final Value rightCriteria;

    public LambdaFunction17(Frame frame, Value rightCriteria) {
        this.frame = frame;
        this.rightCriteria = rightCriteria;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value rightItem, Value index, EvaluationContext ctx) {
        return CompiledCallSite$.MODULE$.call1((FunctionValue) rightCriteria, rightItem, 598, 43, "dw::core::Arrays", "rightCriteria", ctx);
    }
}
