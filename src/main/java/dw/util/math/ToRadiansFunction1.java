/*
 * Converts a number by dividing it by 180.0 and then multiplying the quotient by the value held in
 * frame slot 22. Both steps are dispatched as binary operators through the runtime.
 */
package dw.util.math;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToRadiansFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public ToRadiansFunction1(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the single argument as a Number.
     */
    public Type R() {
        return NumberType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // Division runs before multiplication: for input 90 the inner call yields 0.5, and that is
        // then multiplied by the slot 22 value.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("*", CompiledOperatorDispatch$.MODULE$.executeBinary("/", input, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("180.0")), ctx), frame.variableAt(22), ctx);
    }
}
