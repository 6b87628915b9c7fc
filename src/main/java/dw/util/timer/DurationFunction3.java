/*
 * Times a caller-supplied function and reduces the outcome to an object with the fields time and
 * result. The input goes to the function in frame slot 0, reported as time. The end and start
 * values of the returned object are each converted by the slot 7 function and then subtracted. The
 * three private selectors read single fields of that object and yield null instead of an error
 * when a selection fails.
 */
package dw.util.timer;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class DurationFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public DurationFunction3(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the argument as a function, because it is handed unchanged to the timing call.
     */
    public Type R() {
        return FunctionType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // The timed object is computed once and shared by all three selectors, so the measured
        // function runs a single time per call.
        Value timed = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0), input, 130, 22, "dw::util::Timer", "time", ctx);
        // The end value is taken first and the start value is subtracted from it. For a start of
        // 1000 ms and an end of 1250 ms, the time field is 250. The result field is copied from
        // the timed object as it is.
        return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("time"), StringValue$.MODULE$.apply("result")}, new Value[]{CompiledOperatorDispatch$.MODULE$.executeBinary("-", CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(7), selectEnd(input, ctx, timed), 133, 15, "dw::util::Timer", "toMilliseconds", ctx), CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(7), selectStart(input, ctx, timed), 133, 48, "dw::util::Timer", "toMilliseconds", ctx), ctx), selectResult(input, ctx, timed)}, ctx);
    }

    /**
     * A missing end field becomes null rather than a thrown selection error, and that null is what
     * reaches the toMilliseconds call.
     */
    private Value selectEnd(Value input, EvaluationContext context, Value timed) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", timed, NameValue$.MODULE$.apply("end"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * The start counterpart of selectEnd, with the same null-on-failure rule.
     */
    private Value selectStart(Value input, EvaluationContext context, Value timed) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", timed, NameValue$.MODULE$.apply("start"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * A missing result field yields null in the output object instead of failing the whole call.
     */
    private Value selectResult(Value input, EvaluationContext context, Value timed) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", timed, NameValue$.MODULE$.apply("result"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
