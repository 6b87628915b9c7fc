/*
 * Builds one mapped piece for ComposeFunction1: the current item, passed through the function in
 * slot 4 of the frame at the site labeled encodeURIComponent. That is followed by the captured
 * array's element at index + 1. The frame functions in slot 4 and at (0, 53) must both be function
 * values, or the casts throw.
 */
package dw.core.url;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction2 extends AbstractBinaryFunctionValue implements FrameAware {

    private final Frame frame;
    /**
     * Holds the materialized left array from ComposeFunction1; each call reads it again by index.
     */
    private final Value captured;

    public LambdaFunction2(Frame frame, Value captured) {
        this.frame = frame;
        this.captured = captured;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value item, Value index, EvaluationContext ctx) {
        // Example: for the item at index 1 with captured ["a=", "&b=", "&c=", ""], the piece is
        // the encoded item ++ "&c=".
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 53), CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(4), item, 370, 35, "dw::core::URL", "encodeURIComponent", ctx), nullSafe(item, index, ctx), 370, 35, "dw::core::URL", "++", ctx);
    }

    // Selects the captured element at index + 1, or null when the selection fails.
    private Value nullSafe(Value item, Value index, EvaluationContext context) {
        try {
            // The offset is 1 because element 0 of captured is emitted by ComposeFunction1 before
            // any mapped piece. Item i therefore pairs with element i + 1.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", captured, CompiledOperatorDispatch$.MODULE$.executeBinary("+", index, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), context), context);
        } catch (InvalidSelectionException e) {
            // When the index + 1 selection throws InvalidSelectionException, null becomes the
            // right operand of ++, so the mapping continues rather than failing.
            return NullValue$.MODULE$;
        }
    }
}
