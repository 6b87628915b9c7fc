/*
 * Keeps a successful try result and retries otherwise. If input's "success" field holds, input is
 * returned as is. If not, tryFunction is handed to a function from frame slot 12 and its result is
 * returned. A missing success key yields null rather than an error.
 */
package dw.runtime;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class OrElseTryFunction4 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Frame whose slot 12 must hold the try function; it is cast to FunctionValue when used.
     */
    private final Frame frame;

    public OrElseTryFunction4(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return ObjectType$.MODULE$;
    }

    public Type R() {
        return FunctionType$.MODULE$;
    }

    public Value doExecute(Value input, Value tryFunction, EvaluationContext ctx) {
        // Materializing once means the object returned on success is the same one whose success
        // field was tested.
        input = input.materialize(ctx);
        // Example: {success: true, result: 1} is returned whole, not unwrapped; {success: false}
        // returns the outcome of running tryFunction through the slot-12 function.
        return CompiledControlFlow$.MODULE$.evalIfCondition(this.selectSuccess(input, tryFunction, ctx), ctx) ? input : CompiledCallSite$.MODULE$.call1((FunctionValue)frame.variableAt(12), tryFunction, 1217, 8, "dw::Runtime", "try", ctx);
    }

    /**
     * Selection failure becomes NullValue, so input without a success key goes down the retry
     * branch if evalIfCondition treats null as false.
     */
    private Value selectSuccess(Value value, Value tryFunction, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("success"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
