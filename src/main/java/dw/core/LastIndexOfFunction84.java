/*
 * Returns the last element of what the function in frame slot 10 yields for an array and a needle,
 * or -1 when that yields nothing usable. findIndexSafely makes the call and selects index -1,
 * turning a failed selection into null; withDefault turns recoverable failures into null too;
 * doExecute maps any null to -1. Exceptions not converted to null propagate unchanged.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LastIndexOfFunction84 extends AbstractBinaryFunctionValue implements FrameAware {

    public LastIndexOfFunction84(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        // The first argument must be an Array; the second may be anything.
        return ArrayType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        Value index = withDefault(left, right, ctx);
        // Null here covers the selection yielding null, a failed selection, or a failure for which
        // shouldFallbackOnDefault allowed a default.
        if (!(CompiledControlFlow$.MODULE$.isNull(index, ctx))) {
            return index;
        } else {
            return NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
        }
    }

    private Value withDefault(Value left, Value right, EvaluationContext context) {
        try {
            try {
                return findIndexSafely(left, right, context);
            } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
                // Only the listed exception types reach this check; shouldFallbackOnDefault
                // decides per exception and context whether to default to null or rethrow.
                if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                    return NullValue$.MODULE$;
                } else {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including one rethrown above, leaves unchanged; rethrow lets
            // checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    private Value findIndexSafely(Value haystack, Value needle, EvaluationContext context) {
        try {
            // The -1 index of the dynamic selector picks the last element, so a result of [1, 4]
            // yields 4, and an empty result ends up as -1 in doExecute.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call2(((FunctionValue)(this.frame.variableAt(10))), haystack, needle, 7422, 6, "dw::Core", "find", context), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), context);
        } catch (InvalidSelectionException e) {
            // A failed selection becomes null, which doExecute later turns into -1.
            return NullValue$.MODULE$;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private final Frame frame;

}
