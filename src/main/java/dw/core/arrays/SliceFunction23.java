/*
 * Returns the elements of an array between a start index and an end index, for an array and two
 * number arguments. doExecute materializes the arguments and handles a negative start by calling
 * again with start 0. It returns an empty array when start is not below end, and otherwise hands
 * off to evaluateWithDefault. That method tries selectSlice, which selects start to end-1, and
 * falls back to selectFromEnd, which selects start through the last element; both turn
 * InvalidSelectionException into null. Any null that reaches doExecute becomes an empty array, so
 * the caller gets an array unless an error is rethrown.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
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
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class SliceFunction23 extends AbstractTernaryFunctionValue implements FrameAware {

    /**
     * Frame whose slots supply the functions called here: variableAt(21) for the negative-start
     * retry and variableAt(0, 16) for building index ranges.
     */
    private final Frame frame;

    public SliceFunction23(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declared parameter types, in order: an array, then two numbers for start and end.
     */
    @Override
    public Type First() {
        return ArrayType$.MODULE$;
    }

    @Override
    public Type Second() {
        return NumberType$.MODULE$;
    }

    @Override
    public Type Third() {
        return NumberType$.MODULE$;
    }

    @Override
    public Value doExecute(Value array, Value start, Value end, EvaluationContext evaluationContext) {
        // Materializing up front evaluates each argument once, before the comparisons and calls
        // that reuse it.
        Value materializedArray = array.materialize(evaluationContext);
        Value materializedStart = start.materialize(evaluationContext);
        Value materializedEnd = end.materialize(evaluationContext);
        // Start is compared with the number 0 through the operator dispatcher; a start of -2, for
        // example, takes the first branch.
        Boolean startIsNegative = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("<", materializedStart, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), evaluationContext), evaluationContext);
        Value result = null;
        if (startIsNegative) {
            // A negative start is replaced with 0 and the call labelled slice is made again with
            // the same array and end, so start -2 and end 3 become start 0 and end 3.
            result = CompiledCallSite$.MODULE$.call3((FunctionValue) frame.variableAt(21), materializedArray, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), materializedEnd, 891, 9, "dw::core::Arrays", "slice", evaluationContext);
        } else {
            // Start equal to or past end, such as 3 and 3, yields an empty array without selecting
            // from the array.
            Boolean rangeIsEmpty = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary(">=", materializedStart, materializedEnd, evaluationContext), evaluationContext);
            Value sliced = null;
            if (rangeIsEmpty) {
                sliced = CompiledCollections$.MODULE$.arrayOf(new Value[]{});
            } else {
                // Reached only when 0 <= start < end.
                Value fallback = evaluateWithDefault(materializedArray, materializedStart, materializedEnd, evaluationContext);
                Boolean fallbackIsNull = CompiledControlFlow$.MODULE$.isNull(fallback, evaluationContext);
                Value thenOrElse = null;
                // evaluateWithDefault yields null when both selections fail or when a listed error
                // is defaulted; that outcome is reported as an empty array.
                if (fallbackIsNull) {
                    thenOrElse = CompiledCollections$.MODULE$.arrayOf(new Value[]{});
                } else {
                    thenOrElse = fallback;
                }
                sliced = thenOrElse;
            }
            result = sliced;
        }
        return result;
    }

    /**
     * Tries the bounded selection first and the open-ended one only when the first gives null; a
     * listed exception from the second attempt or from the null check goes through the same
     * default rule, and anything else is rethrown unchanged.
     */
    private Value evaluateWithDefault(Value array, Value startValue, Value endValue, EvaluationContext innerContext) {
        try {
            Value value = evaluateSafely(array, startValue, endValue, innerContext);
            Boolean condition = CompiledControlFlow$.MODULE$.isNull(value, innerContext);
            Value thenOrElse = null;
            if (condition) {
                thenOrElse = selectFromEnd(array, startValue, endValue, innerContext);
            } else {
                thenOrElse = value;
            }
            return thenOrElse;
        } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            // shouldFallbackOnDefault decides, using the context, whether the error becomes null
            // or propagates.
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
     * Wraps selectSlice so that a listed error either becomes null, which lets evaluateWithDefault
     * try selectFromEnd, or is rethrown.
     */
    private Value evaluateSafely(Value array, Value startValue, Value endValue, EvaluationContext innerContext) {
        try {
            return selectSlice(array, startValue, endValue, innerContext);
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

    private Value selectSlice(Value array, Value startValue, Value endValue, EvaluationContext evaluationContext) {
        try {
            // End is exclusive, so the range passed to the call labelled to is start to end-1; for
            // start 1 and end 3 that is 1 to 2, selecting two elements.
            Value range = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 16), startValue, CompiledOperatorDispatch$.MODULE$.executeBinary("-", endValue, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), evaluationContext), 895, 15, "dw::core::Arrays", "to", evaluationContext);
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", array, range, evaluationContext);
        } catch (InvalidSelectionException ignoredException) {
            return NullValue$.MODULE$;
        }
    }

    private Value selectFromEnd(Value array, Value startValue, Value endValue, EvaluationContext evaluationContext) {
        try {
            // Upper bound -1 selects through the last element, covering an end beyond the array
            // size; for a 4-element array and start 1 this is indices 1 to 3.
            Value range = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 16), startValue, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), 895, 48, "dw::core::Arrays", "to", evaluationContext);
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", array, range, evaluationContext);
        } catch (InvalidSelectionException ignoredException) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Throws any Throwable without declaring it: the unchecked generic cast lets checked
     * exceptions pass, and the RuntimeException return type exists only so callers can write throw
     * rethrow(e); it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
