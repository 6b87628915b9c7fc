/*
 * Passes its single argument to the captured condition function and returns that call's result
 * unchanged. R declares Any as the parameter type.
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction36 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;
    /**
     * Must be a FunctionValue. The cast in doExecute fails with ClassCastException on any other
     * value, at call time and not when the wrapper is built.
     */
    private final Value condition;

    public LambdaFunction36(Frame frame, Value condition) {
        this.frame = frame;
        this.condition = condition;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value item, EvaluationContext ctx) {
        return CompiledCallSite$.MODULE$.call1((FunctionValue) condition, item, 1238, 42, "dw::core::Arrays", "condition", ctx);
    }
}
