/*
 * A two-argument function value that ignores both arguments and returns the value captured as text
 * when it was constructed. L and R both report the any type, and the frame is held only to satisfy
 * FrameAware.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction29 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value text;

    public LambdaFunction29(Frame frame, Value text) {
        this.frame = frame;
        this.text = text;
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
        // The same captured instance comes back on every call, whatever left and right hold.
        return text;
    }
}
