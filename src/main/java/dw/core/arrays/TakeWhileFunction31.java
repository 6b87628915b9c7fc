/*
 * Returns the leading elements of an array for which a predicate holds, stopping at the first
 * element that fails. doExecute matches the materialized array either as empty or as a head and a
 * tail. If the predicate accepts the head, it prepends that head to the result of the call
 * labelled takeWhile on the tail. Otherwise it returns an empty array.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class TakeWhileFunction31 extends AbstractBinaryFunctionValue implements FrameAware {

    private final Frame frame;

    public TakeWhileFunction31(Frame frame) {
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
    public Value doExecute(Value array, Value predicate, EvaluationContext evaluationContext) {
        try {
            Value materializedArray = array.materialize(evaluationContext);
            Value materializedPredicate = predicate.materialize(evaluationContext);
            // Head and tail are assigned only when the head-tail pattern matches.
            Value head = null;
            Value tail = null;
            Boolean patternResult = CompiledPatternMatch$.MODULE$.matchesEmptyArray(materializedArray, evaluationContext);
            Value patternResultValue = null;
            // An empty input is returned as the same value, not as a new empty array.
            if (patternResult) {
                patternResultValue = materializedArray;
            } else {
                if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(materializedArray, evaluationContext)) {
                    Value[] decomposed = CompiledPatternMatch$.MODULE$.decomposeArray(materializedArray, evaluationContext);
                    head = decomposed[0];
                    tail = decomposed[1];
                    // The predicate sees only the head; for [1, 5, 2] with a test of below 3, head
                    // 1 passes and the tail [5, 2] is handled next, while a head of 5 fails and
                    // gives [] regardless of the 2 after it.
                    Boolean condition = CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) materializedPredicate, head, 1117, 11, "dw::core::Arrays", "condition", evaluationContext), evaluationContext);
                    Value thenOrElse = null;
                    if (condition) {
                        // Each accepted head adds one more call labelled takeWhile on a shorter
                        // tail, so the nesting grows with the number of accepted leading elements.
                        Value takenFromTail = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(12), tail, materializedPredicate, 1118, 17, "dw::core::Arrays", "takeWhile", evaluationContext);
                        thenOrElse = CompiledCollections$.MODULE$.headTailArray(head, takenFromTail, evaluationContext);
                    } else {
                        thenOrElse = CompiledCollections$.MODULE$.arrayOf(new Value[]{});
                    }
                    patternResultValue = thenOrElse;
                } else {
                    // A value that is neither empty nor decomposable into head and tail raises the
                    // no-match error from noMatchFound.
                    throw CompiledPatternMatch$.MODULE$.noMatchFound(materializedArray, evaluationContext);
                }
            }
            return patternResultValue;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
