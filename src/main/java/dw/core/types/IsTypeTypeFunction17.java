/*
 * Tests whether a type value's base type is itself the Type type. The function in slot 4 of the
 * captured frame is called on the argument at the site labeled baseTypeOf. The runtime's ==
 * operator then compares the result with TypeType and supplies the returned value.
 */
package dw.core.types;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsTypeTypeFunction17 extends AbstractUnaryFunctionValue implements FrameAware {

    private final Frame frame;

    public IsTypeTypeFunction17(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // The same TypeType singleton serves both as the declared parameter type here and as the
        // comparison target below.
        return TypeType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext ctx) {
        // Slot 4 is cast to FunctionValue, so a non-function there throws ClassCastException.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(4), value, 841, 36, "dw::core::Types", "baseTypeOf", ctx), TypeValue$.MODULE$.apply(TypeType$.MODULE$), ctx);
    }
}
