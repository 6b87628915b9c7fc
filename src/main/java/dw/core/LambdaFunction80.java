/*
 * Supplies a two-argument callback that keeps whichever argument scores higher under the captured
 * criteria function, calling criteria once for each argument per invocation.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction80 extends AbstractBinaryFunctionValue implements FrameAware {

    /**
     * criteria must be a FunctionValue, because doExecute casts it before each call.
     */
    public LambdaFunction80(Frame frame, Value criteria) {
        this.frame = frame;
        this.criteria = criteria;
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
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // Both arguments are forced before use, since each is both passed to criteria and possibly
        // returned.
        left = left.materialize(ctx);
        right = right.materialize(ctx);
        // Strict > means ties return right: scores 5 and 5 give right, while scores 7 and 3 give
        // left.
        return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary(">", CompiledCallSite$.MODULE$.call1(((FunctionValue)(this.criteria)), left, 7235, 9, "dw::Core", "criteria", ctx), CompiledCallSite$.MODULE$.call1(((FunctionValue)(this.criteria)), right, 7235, 25, "dw::Core", "criteria", ctx), ctx), ctx) ? left : right;
    }

    private final Frame frame;
    private final Value criteria;

}
