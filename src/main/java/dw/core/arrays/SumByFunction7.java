/*
 * Sums what a selector yields across an array by calling the function labelled reduce with a
 * lambda that wraps the selector. doExecute first asks the call labelled
 * isDefaultOperatorDisabledExceptionHandling which path to take. When it answers true, an empty
 * array gives 0 and any error from reduce propagates. Otherwise evaluateWithDefault runs reduce
 * under the default-on-error rule, and a null outcome is reported as 0.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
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

public class SumByFunction7 extends AbstractBinaryFunctionValue implements FrameAware {

    /**
     * Frame used both to look up the called functions and to build the LambdaFunction8 and
     * LambdaFunction9 instances.
     */
    private final Frame frame;

    public SumByFunction7(Frame frame) {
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
    public Value doExecute(Value array, Value selector, EvaluationContext evaluationContext) {
        // Only the selector is materialized; the array is passed on as given to the pattern match
        // and to reduce.
        Value materializedSelector = selector.materialize(evaluationContext);
        Boolean condition = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call0((FunctionValue) frame.variableAt(0, 56), 299, 7, "dw::core::Arrays", "isDefaultOperatorDisabledExceptionHandling", evaluationContext), evaluationContext);
        Value result = null;
        if (condition) {
            // Matching the empty array before reducing makes [] sum to 0 on this path, instead of
            // depending on what reduce returns for no elements.
            Boolean patternResult = CompiledPatternMatch$.MODULE$.matchesEmptyArray(array, evaluationContext);
            Value patternResultValue = null;
            if (patternResult) {
                patternResultValue = NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
            } else {
                // Non-empty arrays are folded with LambdaFunction8; no exception is caught on this
                // path.
                patternResultValue = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 21), array, new LambdaFunction8(frame, materializedSelector), 303, 10, "dw::core::Arrays", "reduce", evaluationContext);
            }
            result = patternResultValue;
        } else {
            Value fallback = evaluateWithDefault(array, materializedSelector, evaluationContext);
            Boolean fallbackIsNull = CompiledControlFlow$.MODULE$.isNull(fallback, evaluationContext);
            Value thenOrElse = null;
            // A null from evaluateWithDefault, whether reduce gave null or a listed error was
            // defaulted, becomes 0, so this path never returns null.
            if (fallbackIsNull) {
                thenOrElse = NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
            } else {
                thenOrElse = fallback;
            }
            result = thenOrElse;
        }
        return result;
    }

    /**
     * This path uses LambdaFunction9 and has no empty-array check; a listed exception becomes null
     * only when shouldFallbackOnDefault agrees, and any other throwable is rethrown as is.
     */
    private Value evaluateWithDefault(Value array, Value selector, EvaluationContext innerContext) {
        try {
            return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 21), array, new LambdaFunction9(frame, selector), 306, 6, "dw::core::Arrays", "reduce", innerContext);
        } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            Boolean shouldFallbackOnDefault = CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, innerContext);
            Value result = null;
            if (shouldFallbackOnDefault) {
                result = NullValue$.MODULE$;
            } else {
                throw e;
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchecked; it is declared to return RuntimeException only so callers
     * can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
