/*
 * Forwards an array and a value of any type to the function stored in frame slot (0, 11), which
 * the call site labels dw::core::Arrays indexOf. The result of that call is returned unchanged.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class IndexOfFunction25 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public IndexOfFunction25(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value array, Value searchValue, EvaluationContext ctx) {
        // The frame slot must hold a FunctionValue, otherwise the cast throws ClassCastException
        // before any call is made.
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 11), array, searchValue, 945, 5,
                "dw::core::Arrays", "indexOf", ctx);
    }
}
