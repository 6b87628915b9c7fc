/*
 * Coerces a String to a number by trying the formatters in head-then-tail order. An empty array
 * raises an error through the fail function. A non-empty one runs the head formatter through try,
 * selects its result or null, and passes that together with a lambda over the tail to the onNull
 * function. Any throwable from these calls leaves doExecute through rethrow without being wrapped.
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

public class ToNumberFunction10 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Frame captured at construction; the try, fail and onNull functions are read from it, and
     * each lambda receives it.
     */
    private final Frame frame;

    public ToNumberFunction10(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return StringType$.MODULE$;
    }

    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value value, Value formatters, EvaluationContext context) {
        try {
            Value materializedValue = value.materialize(context);
            Value matched = formatters;
            Value result;
            // Empty formatter list: fail is called with a message built from two string
            // concatenations, so for a value of 12ab it reads Could not find a valid formatter for
            // '12ab'.
            if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(matched, context)) {
                result = CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 44), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Could not find a valid formatter for '"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedValue, TypeValue$.MODULE$.apply(StringType$.MODULE$), context), 486, 21, "dw::util::Coercions", "++", context), StringValue$.MODULE$.apply("'"), 486, 21, "dw::util::Coercions", "++", context), 486, 16, "dw::util::Coercions", "fail", context);
            } else {
                if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(matched, context)) {
                    // decomposeArray puts the first element at index 0 and the rest at index 1, so
                    // for [f1, f2, f3] head is f1 and tail is [f2, f3].
                    Value[] parts = CompiledPatternMatch$.MODULE$.decomposeArray(matched, context);
                    Value head = parts[0];
                    Value tail = parts[1];
                    // The try function runs a lambda that captures the materialized value and
                    // head; its outcome is read only by nullSafe.
                    Value attempt = CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction11(frame, materializedValue, head), 488, 46, "dw::util::Coercions", "try", context);
                    // onNull gets the head's result, or null when none can be selected, plus a
                    // lambda over the value and tail that this method only builds and does not
                    // invoke.
                    result = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 0), nullSafe(materializedValue, formatters, context, head, tail, attempt), new LambdaFunction12(frame, materializedValue, tail), 490, 9, "dw::util::Coercions", "onNull", context);
                } else {
                    // Reached only when formatters matches neither pattern; noMatchFound builds
                    // the exception thrown here.
                    throw CompiledPatternMatch$.MODULE$.noMatchFound(matched, context);
                }
            }
            return result;
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private Value nullSafe(Value value, Value formatters, EvaluationContext context, Value head, Value tail, Value attempt) {
        try {
            // A try outcome without a result field throws InvalidSelectionException here, and that
            // is mapped to null.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", attempt, NameValue$.MODULE$.apply("result"), context);
        } catch (final InvalidSelectionException ignored) {
            return NullValue$.MODULE$;
        }
    }

    // Rethrows any throwable unchanged, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
