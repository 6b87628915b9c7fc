/*
 * Interleaves two arrays into one string. It starts with the left array's first element, then
 * appends each right element, encoded and followed by the next left element. LambdaFunction2
 * receives the left array and the shared frame and builds each encoded piece. The frame functions
 * are called at sites labeled map, joinBy and ++.
 */
package dw.core.url;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ComposeFunction1 extends AbstractBinaryFunctionValue implements FrameAware {

    private final Frame frame;

    public ComposeFunction1(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // Materialized because the left array is read repeatedly: once for element 0 here, and
        // again in every lambda call.
        left = left.materialize(ctx);
        // Example: with left ["a=", "&b=", ""], right [v0, v1] and E as the encoder, map gives
        // [E(v0) ++ "&b=", E(v1) ++ ""]. The empty joinBy separator concatenates these, and the
        // result is "a=" ++ E(v0) ++ "&b=" ++ E(v1).
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 53), nullSafe(left, right, ctx), CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 49), CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 55), right, new LambdaFunction2(frame, left), 370, 16, "dw::core::URL", "map", ctx), StringValue$.MODULE$.apply(""), 370, 16, "dw::core::URL", "joinBy", ctx), 370, 3, "dw::core::URL", "++", ctx);
    }

    // Selects the first element of target, or null when the selection fails.
    private Value nullSafe(Value target, Value other, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", target, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), context);
        } catch (InvalidSelectionException e) {
            // A failed selection yields null as the left operand of ++, so the composition itself
            // does not throw.
            return NullValue$.MODULE$;
        }
    }
}
