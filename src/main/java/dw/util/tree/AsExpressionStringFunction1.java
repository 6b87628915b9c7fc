/*
 * Builds a selector expression string from a path array. It calls the function in frame slot (0,
 * 21), reported as reduce, with the path and a new LambdaFunction2. That lambda shares this frame
 * and adds one path element's text to the running string.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class AsExpressionStringFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public AsExpressionStringFunction1(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the argument as an array of path elements.
     */
    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), input, new LambdaFunction2(this.frame), 89, 5, "dw::util::Tree", "reduce", ctx);
    }
}
