/*
 * Tests a type value against Boolean. The function stored in slot 4 of the captured frame is
 * called on the argument, and its result is compared with the Boolean type through the runtime's
 * == operator, which gives the answer.
 */
package dw.core.types;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BooleanType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsBooleanTypeFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Enclosing frame captured at construction. Slot 4 must hold a function value, or the cast in
     * doExecute throws ClassCastException.
     */
    private final Frame frame;

    public IsBooleanTypeFunction1(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return TypeType$.MODULE$;
    }

    public Value doExecute(Value value, EvaluationContext ctx) {
        // Example: if the slot-4 function returns the Boolean type for the argument, the
        // comparison yields true; any other type yields false.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(4), value, 98, 38, "dw::core::Types", "baseTypeOf", ctx), TypeValue$.MODULE$.apply(BooleanType$.MODULE$), ctx);
    }
}
