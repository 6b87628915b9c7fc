/*
 * Defers a local date-time coercion that takes the format and locale separately. On execution, the
 * function in slot 22 of the captured frame receives the stored value plus the format and locale
 * entries selected from options. Each selector swallows InvalidSelectionException and substitutes
 * null, so options lacking either key still produce a call.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction26 extends AbstractEmptyFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value value;
    private final Value options;

    public LambdaFunction26(org.mule.weave.v2.interpreted.Frame frame, Value value, Value options) {
        this.frame = frame;
        this.value = value;
        this.options = options;
    }

    public Value doExecute(EvaluationContext interpretedEvaluationContext) {
        // Arguments evaluate left to right, so selectFormat runs before selectLocale, and neither
        // result is kept between executions.
        return CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(22),
                this.value, this.selectFormat(interpretedEvaluationContext), this.selectLocale(interpretedEvaluationContext), 979, 66, "dw::util::Coercions", "toLocalDateTime", interpretedEvaluationContext);
    }

    // A failed selection yields null.
    private Value selectFormat(EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.options, NameValue$.MODULE$.apply("format"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Same pattern as selectFormat for the locale key. For example, empty options pass null for
     * both format and locale.
     */
    private Value selectLocale(EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.options, NameValue$.MODULE$.apply("locale"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
