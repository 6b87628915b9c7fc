/*
 * A two-argument function value that returns the logical negation of a function read from the
 * enclosing frame, applied to its left argument. The right argument is never used, and both
 * parameters are declared as the any type.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction65 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public LambdaFunction65(Frame frame) {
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

    /**
     * The frame slot read here must hold a FunctionValue, or the cast fails before the call; the
     * result of that call is then passed to the not operator.
     */
    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // Negates isBlank, which is read from the enclosing frame
        return CompiledOperatorDispatch$.MODULE$.executeUnary("not", CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 28), left, 2152, 72, "dw::core::Strings", "isBlank", ctx), ctx);
    }
}
