/*
 * Produces the current moment as a millisecond number. It calls the no-argument function in frame
 * slot (0, 123), reported at its call site as now, and passes that result to the function in slot
 * 7, reported as toMilliseconds.
 */
package dw.util.timer;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class CurrentMillisecondsFunction1 extends AbstractEmptyFunctionValue implements FrameAware {
    private final Frame frame;

    public CurrentMillisecondsFunction1(Frame frame) {
        this.frame = frame;
    }

    public Value doExecute(EvaluationContext ctx) {
        return CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(7), CompiledCallSite$.MODULE$.call0((FunctionValue) this.frame.variableAt(0, 123), 50, 20, "dw::util::Timer", "now", ctx), 50, 5, "dw::util::Timer", "toMilliseconds", ctx);
    }
}
