/*
 * Converts a number by multiplying it by 180.0 and then dividing the product by the value held in
 * frame slot 22. Both steps go through the runtime's binary operator dispatch, so numeric typing
 * follows the language's own arithmetic rules.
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

public class ToDegreesFunction2 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public ToDegreesFunction2(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the single argument as a Number.
     */
    public Type R() {
        return NumberType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // Multiplication runs before division: for input 2 the inner call yields 360.0, which then
        // becomes the dividend for the slot 22 value.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("/", CompiledOperatorDispatch$.MODULE$.executeBinary("*", input, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("180.0")), ctx), frame.variableAt(22), ctx);
    }
}
