/*
 * A two-argument function value that ignores both arguments and returns a string value built from
 * the empty literal. Both parameter types are the any type, and the frame is kept only to satisfy
 * FrameAware.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction86 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public LambdaFunction86(Frame frame) {
        this.frame = frame;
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
        // StringValue.apply runs on every call, so each call asks for its own value rather than
        // returning a stored field.
        return StringValue$.MODULE$.apply("");
    }
}
