/*
 * Selects index 0 from the result of calling the function in frame slot (0, 89) with the array and
 * the predicate, and gives null when that selection fails. The call is labeled dw::core::Arrays
 * filter at the call site, and its result is the left operand of the Dynamic Selector, with the
 * number 0 as the right operand.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class FirstWithFunction42 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public FirstWithFunction42(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return FunctionType$.MODULE$;
    }

    @Override
    public Value doExecute(Value array, Value predicate, EvaluationContext ctx) {
        return nullSafe(array, predicate, ctx);
    }

    /**
     * The call and the selection both run inside the try, so an InvalidSelectionException from
     * either one becomes a null result instead of reaching the caller. Any other exception still
     * propagates.
     */
    private Value nullSafe(Value array, Value predicate, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Dynamic Selector",
                    CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 89), array, predicate, 1362, 5,
                            "dw::core::Arrays", "filter", context),
                    NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
                    context
            );
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
