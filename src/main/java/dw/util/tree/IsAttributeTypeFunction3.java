/*
 * Tests whether the last element of a path array has a kind equal to the value in frame slot 18.
 * It returns the result of the == operator for that comparison.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsAttributeTypeFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public IsAttributeTypeFunction3(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares the argument as the path array.
     */
    public Type R() {
        return ArrayType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // The kind may arrive as null, and == still compares it with the slot 18 value instead of
        // throwing.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("==", nullSafeKind(input, ctx), this.frame.variableAt(18), ctx);
    }

    // Kind of the last path element, or null when it cannot be selected
    private Value nullSafeKind(Value input, EvaluationContext context) {
        // Only InvalidSelectionException is caught, so any other failure from either selection
        // still reaches the caller.
        try {
            // Index -1 counts from the end, so for a path of two steps the second element is
            // chosen and its kind field is read.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", input, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), context), NameValue$.MODULE$.apply("kind"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
