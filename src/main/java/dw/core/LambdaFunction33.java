/*
 * Supplies a one-argument callback that discards its input and yields the DataWeave null value on
 * every call.
 */
package dw.core;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction33 extends AbstractUnaryFunctionValue implements FrameAware {

    public LambdaFunction33(Frame frame) {
        this.frame = frame;
    }

    /**
     * R is declared Any, so no input type is excluded before the input is ignored.
     */
    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value input, EvaluationContext ctx) {
        // Returns the null singleton rather than Java null, so callers still receive a real Value.
        return NullValue$.MODULE$;
    }

    private final Frame frame;

}
