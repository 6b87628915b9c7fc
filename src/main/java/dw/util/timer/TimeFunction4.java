/*
 * Measures a zero-argument function. It reads the clock function in frame slot (0, 123) before and
 * after invoking that function, and returns an object holding start, result and end in that order.
 */
package dw.util.timer;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class TimeFunction4 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public TimeFunction4(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the argument as a function, since it is invoked below with no arguments.
     */
    public Type R() {
        return FunctionType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // These three calls must stay in this order. Start is read before the measured function
        // runs and end after it returns, so the span between them covers only that evaluation.
        Value start = CompiledCallSite$.MODULE$.call0((FunctionValue) this.frame.variableAt(0, 123), 193, 20, "dw::util::Timer", "now", ctx);
        Value result = CompiledCallSite$.MODULE$.call0((FunctionValue) input, 194, 18, "dw::util::Timer", "valueToMeasure", ctx);
        Value end = CompiledCallSite$.MODULE$.call0((FunctionValue) this.frame.variableAt(0, 123), 195, 19, "dw::util::Timer", "now", ctx);
        return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("start"), StringValue$.MODULE$.apply("result"), StringValue$.MODULE$.apply("end")}, new Value[]{start, result, end}, ctx);
    }
}
