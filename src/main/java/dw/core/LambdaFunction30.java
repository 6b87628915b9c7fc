package dw.core;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

/**
 * Three-argument function that ignores its second and third arguments and returns the first.
 */
public class LambdaFunction30 extends AbstractTernaryFunctionValue implements FrameAware {

    public LambdaFunction30(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type First() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type Second() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type Third() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value first, Value second, Value third, EvaluationContext ctx) {
        return first;
    }

    private final Frame frame;

}
