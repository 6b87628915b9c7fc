/*
 * Tests whether a type value's base type is Time. The argument goes to the function in slot 4 of
 * the captured frame, called at the site labeled baseTypeOf in dw::core::Types. That function's
 * result is compared with the Time type through the runtime's == operator, and the comparison is
 * returned unchanged.
 */
package dw.core.types;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.TimeType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsTimeTypeFunction6 extends AbstractUnaryFunctionValue implements FrameAware {

    private final Frame frame;

    public IsTimeTypeFunction6(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // The single parameter is declared as a Type, so callers pass a type value.
        return TypeType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext ctx) {
        // Slot 4 must hold a function value, since the cast otherwise throws ClassCastException.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(4), value, 328, 36, "dw::core::Types", "baseTypeOf", ctx), TypeValue$.MODULE$.apply(TimeType$.MODULE$), ctx);
    }
}
