/*
 * Converts a String to a local time or null: the value and the array of formatters are
 * materialized, wrapped in a lambda, and run through the function that the call site records as
 * try, and then result is selected from what comes back. If that selection throws
 * InvalidSelectionException the caller gets null, so a failed attempt ends here and does not reach
 * the caller as an error.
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

public class ToLocalTimeOrNullFunction41 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Frame captured at construction; the try function is read from it, and it is handed to the
     * lambda so both work on the same variables.
     */
    private final Frame frame;

    public ToLocalTimeOrNullFunction41(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return StringType$.MODULE$;
    }

    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value value, Value formatters, EvaluationContext context) {
        Value materializedValue = value.materialize(context);
        Value materializedFormatters = formatters.materialize(context);
        return nullSafe(materializedValue, materializedFormatters, context);
    }

    private Value nullSafe(Value value, final Value formatters, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction42(frame, value, formatters), 1525, 86, "dw::util::Coercions", "try", context), NameValue$.MODULE$.apply("result"), context);
        } catch (final InvalidSelectionException ignored) {
            return NullValue$.MODULE$;
        }
    }
}
