/*
 * Looks up a property by a name known only at run time. It calls a zero-argument function from
 * frame slot 4 to get the properties object, then applies a dynamic selector with the given name.
 * A failed selection returns null instead of throwing.
 */
package dw.runtime;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class PropFunction7 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public PropFunction7(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return StringType$.MODULE$;
    }

    public Value doExecute(Value name, EvaluationContext ctx) {
        return this.selectDynamic(name, ctx);
    }

    /**
     * The props function is called again on every lookup; nothing is cached, so each call sees its
     * current result.
     */
    private Value selectDynamic(Value name, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call0((FunctionValue)frame.variableAt(4), 1506, 49, "dw::Runtime", "props", context), name, context);
        } catch (InvalidSelectionException e) {
            // Only InvalidSelectionException becomes null; a failure inside the props call itself
            // propagates.
            return NullValue$.MODULE$;
        }
    }
}
