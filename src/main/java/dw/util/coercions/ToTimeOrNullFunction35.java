/*
 * Parses a String into a time using a list of formatters, returning null instead of an error. Both
 * arguments are materialized, then LambdaFunction36 runs with them through a frame function
 * labeled try, and the "result" field of that outcome is returned.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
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
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ToTimeOrNullFunction35 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Frame that supplies the try-labeled function; it is also passed on to LambdaFunction36.
     */
    private final Frame frame;

    public ToTimeOrNullFunction35(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return StringType$.MODULE$;
    }

    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value dateArg, Value formattersArg, EvaluationContext ctx) {
        Value date = dateArg.materialize(ctx);
        Value formatters = formattersArg.materialize(ctx);
        return nullSafe(date, formatters, ctx);
    }

    private Value nullSafe(Value date, Value formatters, EvaluationContext context) {
        try {
            // If selecting "result" from the try outcome throws InvalidSelectionException, the
            // exception is caught and null is returned, so an outcome without a selectable result
            // yields null rather than an exception.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(1, 12), new LambdaFunction36(this.frame, date, formatters), 1362, 76, "dw::util::Coercions", "try", context), NameValue$.MODULE$.apply("result"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
