/*
 * Tests whether a type value's base type is TimeZone. It calls the function in slot 4 of the
 * captured frame on the argument, at the site labeled baseTypeOf in dw::core::Types. It then
 * compares that result with the TimeZone type using the runtime's == operator and returns the
 * operator's value.
 */
package dw.core.types;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.TimeZoneType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsTimeZoneTypeFunction8 extends AbstractUnaryFunctionValue implements FrameAware {

    private final Frame frame;

    public IsTimeZoneTypeFunction8(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // The only parameter is declared as a Type, so a type value is expected as the argument.
        return TypeType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext ctx) {
        // The cast requires slot 4 to hold a function value; otherwise ClassCastException is
        // thrown.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(4), value, 420, 40, "dw::core::Types", "baseTypeOf", ctx), TypeValue$.MODULE$.apply(TimeZoneType$.MODULE$), ctx);
    }
}
