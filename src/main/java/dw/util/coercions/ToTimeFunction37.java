/*
 * Parses a String into a time by trying a list of formatters one at a time. An empty list calls a
 * frame function labeled fail with a message quoting the input. A non-empty list is split into
 * head and tail: the head is tried through a try-labeled call, and its "result" field is used
 * unless null, in which case LambdaFunction39 handles the tail. The frame given at construction
 * supplies these helpers and is shared with both lambdas.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

public class ToTimeFunction37 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public ToTimeFunction37(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return StringType$.MODULE$;
    }

    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value dateArg, Value formatters, EvaluationContext ctx) {
        Value result;
        // The date is materialized once; that same value is captured by both lambdas and used in
        // the failure message.
        Value date = dateArg.materialize(ctx);
        if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(formatters, ctx)) {
            // No formatter left to try: fail with a message naming the input
            result = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(1, 44), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Could not find a valid formatter for '"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", date, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 1306, 21, "dw::util::Coercions", "++", ctx), StringValue$.MODULE$.apply("'"), 1306, 21, "dw::util::Coercions", "++", ctx), 1306, 16, "dw::util::Coercions", "fail", ctx);
        } else if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(formatters, ctx)) {
            // decomposeArray puts the first element at index 0 and the remaining array at index 1,
            // so [f1, f2, f3] gives head f1 and tail [f2, f3].
            Value[] matcherResult = CompiledPatternMatch$.MODULE$.decomposeArray(formatters, ctx);
            Value head = matcherResult[0];
            Value tail = matcherResult[1];
            // LambdaFunction38 gets the date and the head formatter and runs through the
            // try-labeled frame function; nullSafe then reads its outcome.
            Value attempt = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(1, 12), new LambdaFunction38(this.frame, date, head), 1308, 42, "dw::util::Coercions", "try", ctx);
            // Fall back to the remaining formatters when the head one did not produce a result
            result = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 0), nullSafe(date, formatters, ctx, head, tail, attempt), new LambdaFunction39(this.frame, date, tail), 1310, 9, "dw::util::Coercions", "onNull", ctx);
        } else {
            // This is reached only when formatters is neither an empty array nor splittable into
            // head and tail.
            throw CompiledPatternMatch$.MODULE$.noMatchFound(formatters, ctx);
        }
        return result;
    }

    /**
     * Selects "result" from the try outcome. When that selection throws InvalidSelectionException,
     * null is returned, which makes onNull move on to the tail lambda.
     */
    private Value nullSafe(Value date, Value formatters, EvaluationContext evaluationContext, Value head, Value tail, Value attempt) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", attempt, NameValue$.MODULE$.apply("result"), evaluationContext);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
