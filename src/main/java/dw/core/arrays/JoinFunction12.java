/*
 * Joins two arrays by key. First the right array goes to the call labeled groupBy with
 * LambdaFunction13, which applies rightCriteria to each right item. Then the left array goes to
 * the call labeled flatMap with LambdaFunction14, which looks up each left item's key in those
 * groups. The grouping must run first because LambdaFunction14 receives the groups value when it
 * is constructed.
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;

public class JoinFunction12 extends AbstractQuaternaryFunctionValue implements FrameAware {
    private final Frame frame;

    public JoinFunction12(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type First() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type Second() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type Third() {
        return FunctionType$.MODULE$;
    }

    @Override
    public Type Forth() {
        return FunctionType$.MODULE$;
    }

    @Override
    public Value doExecute(Value leftArray, Value rightArray, Value leftCriteria, Value rightCriteria, EvaluationContext ctx) {
        // Both criteria are materialized before the lambda objects capture them, so every item
        // reuses the same materialized function value.
        leftCriteria = leftCriteria.materialize(ctx);
        rightCriteria = rightCriteria.materialize(ctx);
        Value groups = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 84), rightArray,
                new LambdaFunction13(frame, rightCriteria), 494, 21, "dw::core::Arrays", "groupBy", ctx);
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 102), leftArray,
                new LambdaFunction14(frame, groups, leftCriteria), 496, 5, "dw::core::Arrays", "flatMap", ctx);
    }
}
