/*
 * Tests whether a type value's base type is Regex. The function in slot 4 of the captured frame is
 * called on the argument at the site labeled baseTypeOf in dw::core::Types. Its result is compared
 * with the Regex type through the runtime's == operator, which gives the returned value.
 */
package dw.core.types;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.TypeType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsRegexTypeFunction19 extends AbstractUnaryFunctionValue implements FrameAware {

    private final Frame frame;

    public IsRegexTypeFunction19(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // The single argument is declared as a Type, so callers pass a type value rather than
        // ordinary data.
        return TypeType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext ctx) {
        // The cast assumes slot 4 holds a function value; any other value there throws
        // ClassCastException before the comparison runs.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(4), value, 935, 37, "dw::core::Types", "baseTypeOf", ctx), TypeValue$.MODULE$.apply(RegexType$.MODULE$), ctx);
    }
}
