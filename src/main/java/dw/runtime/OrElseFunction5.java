/*
 * Unwraps a result object with "success" and "result" fields. When success holds, it returns the
 * result. Otherwise it calls the zero-argument fallback function and returns what that gives. A
 * missing success key reads as null, but a missing result key after success holds rethrows the
 * underlying selection failure.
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

public class OrElseFunction5 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Stored frame; doExecute does not read any slot from it.
     */
    private final Frame frame;

    public OrElseFunction5(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return ObjectType$.MODULE$;
    }

    public Type R() {
        return FunctionType$.MODULE$;
    }

    public Value doExecute(Value input, Value fallback, EvaluationContext ctx) {
        // Materializing once lets both field selections read the same evaluated object.
        input = input.materialize(ctx);
        // Example: {success: true, result: 5} gives 5 and never calls fallback; {success: false,
        // error: ...} returns fallback().
        return CompiledControlFlow$.MODULE$.evalIfCondition(this.selectSuccess(input, fallback, ctx), ctx) ? this.selectResult(input, fallback, ctx) : CompiledCallSite$.MODULE$.call0((FunctionValue)fallback, 1270, 8, "dw::Runtime", "orElse", ctx);
    }

    private Value selectSuccess(Value value, Value fallback, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("success"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Reached only after success held, so an absent result here is an inconsistent object, not an
     * ordinary miss.
     */
    private Value selectResult(Value value, Value fallback, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("result"), context);
        } catch (InvalidSelectionException e) {
            // A missing "result" is not null-safe: rethrow the underlying failure.
            throw rethrow(e.reason());
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates as is; the RuntimeException return type only lets callers write throw
        // rethrow(...) so the branch ends for the compiler.
        throw (T)thrown;
    }
}
