/*
 * Keeps a value and options object for a two-argument date-time coercion. When executed, it
 * forwards both unchanged to the function in slot 25 of the captured frame and returns what that
 * function returns.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction20 extends AbstractEmptyFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value value;
    private final Value options;

    public LambdaFunction20(org.mule.weave.v2.interpreted.Frame frame, Value value, Value options) {
        this.frame = frame;
        this.value = value;
        this.options = options;
    }

    public Value doExecute(EvaluationContext interpretedEvaluationContext) {
        // The cast requires slot 25 to hold a FunctionValue; otherwise ClassCastException is
        // thrown here rather than a selection error.
        return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(25), this.value,
                this.options, 763, 37, "dw::util::Coercions", "toDateTime", interpretedEvaluationContext);
    }
}
