/*
 * Supplies a two-argument callback that passes right and the captured separator to the function in
 * frame slot 53, then passes that result and left to the same function.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction63 extends AbstractBinaryFunctionValue implements FrameAware {

    /**
     * The separator is fixed here; the frame is consulted only later, when doExecute looks up slot
     * 53 and casts it to FunctionValue.
     */
    public LambdaFunction63(Frame frame, Value separator) {
        this.frame = frame;
        this.separator = separator;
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
        // Left is passed without coercion; with slot 53 holding concatenation, right "x",
        // separator "-" and left "y" give "x-y".
        return CompiledCallSite$.MODULE$.call2(((FunctionValue)(this.frame.variableAt(53))), CompiledCallSite$.MODULE$.call2(((FunctionValue)(this.frame.variableAt(53))), right, separator, 5613, 36, "dw::Core", "++", ctx), left, 5613, 36, "dw::Core", "++", ctx);
    }

    private final Frame frame;
    private final Value separator;

}
