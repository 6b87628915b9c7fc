/*
 * Supplies a one-argument identity callback that returns its input Value exactly as received.
 */
package dw.core;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction47 extends AbstractUnaryFunctionValue implements FrameAware {

    public LambdaFunction47(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // Declaring R as Any means no input type is excluded.
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value input, EvaluationContext ctx) {
        // The same reference is returned, so no evaluation or conversion of the input happens
        // here.
        return input;
    }

    private final Frame frame;

}
