/*
 * Turns an Array into a String by calling a function held in the enclosing frame with the array
 * and an empty string; the call site is labeled joinBy in dw::util::Coercions.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToStringFunction5 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame that supplies the function called by doExecute; it is set once at construction.
     */
    private final Frame frame;

    public ToStringFunction5(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // The callee is read from the frame on each call and cast to FunctionValue; for input
        // ["a", "b"] it receives that array and "".
        return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 49), input, StringValue$.MODULE$.apply(""), 394, 44, "dw::util::Coercions", "joinBy", ctx);
    }
}
