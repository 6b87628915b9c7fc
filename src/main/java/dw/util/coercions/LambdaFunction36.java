/*
 * Defers a time coercion. On execution, it calls the function in slot 16 of the captured frame
 * with the stored value and the entire options object and returns that result directly.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction36 extends AbstractEmptyFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value value;
    private final Value options;

    public LambdaFunction36(org.mule.weave.v2.interpreted.Frame frame, Value value, Value options) {
        this.frame = frame;
        this.value = value;
        this.options = options;
    }

    public Value doExecute(EvaluationContext interpretedEvaluationContext) {
        // Slot 16 is resolved only when this runs, so the frame must already hold the function by
        // then.
        return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(16),
                this.value, this.options, 1362, 86, "dw::util::Coercions", "toTime", interpretedEvaluationContext);
    }
}
