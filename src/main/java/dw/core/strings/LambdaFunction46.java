/*
 * A two-argument function value that ignores both of its arguments and hands back the replacement
 * value captured at construction. Both parameter types are the any type, and the frame is stored
 * only to satisfy FrameAware.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction46 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value replacement;

    public LambdaFunction46(Frame frame, Value replacement) {
        this.frame = frame;
        this.replacement = replacement;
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
        // Each call returns the very field set in the constructor, so every caller receives the
        // same replacement instance.
        return replacement;
    }
}
