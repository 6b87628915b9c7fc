/*
 * Finds the position of the first array item that satisfies a captured condition by recursing over
 * the array. Each call tests the head: a match returns the current index, and otherwise the same
 * function instance is called on the tail with index plus one. An empty array ends the search with
 * -1. Starting at 0 over [a, b, c] with only c matching, calls run with 0, 1, 2 and return 2.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class Private_indexWhereFunction27 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * The frame
     */
    private final Frame frame;
    /**
     * Variable condition
     */
    private final Value condition;

    /**
     * Constructor
     */
    public Private_indexWhereFunction27(Frame frame, Value condition) {
        this.frame = frame;
        this.condition = condition;
    }

    /**
     * Type of the L parameter
     * @return Type of the L parameter
     */
    @Override public Type L() {
        return ArrayType$.MODULE$;
    }

    /**
     * Type of the R parameter
     * @return Type of the R parameter
     */
    @Override public Type R() {
        return NumberType$.MODULE$;
    }

    /**
     * Logic of the function
     */
    @Override public Value doExecute(final Value items, final Value index, final EvaluationContext ctx) {
        try {
            Value result;
            // This check runs first, so an empty input or an exhausted tail returns -1 before any
            // decomposition.
            if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(items, ctx)) {
                result = NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
            } else {
                // A non-empty value that cannot be split into head and tail matches no case, and
                // the no-match error is thrown.
                if (!CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(items, ctx)) {
                    throw CompiledPatternMatch$.MODULE$.noMatchFound(items, ctx);
                }
                final Value[] tuple = CompiledPatternMatch$.MODULE$.decomposeArray(items, ctx);
                final Value head = tuple[0];
                final Value tail = tuple[1];
                // Only the head reaches condition, and evalIfCondition decides whether its result
                // counts as a match.
                if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) (condition), head, 993, 13, "dw::core::Arrays", "condition", ctx), ctx)) {
                    result = index;
                } else {
                    // Recurse on the tail with the next index
                    result = CompiledCallSite$.MODULE$.call2(this, tail, CompiledOperatorDispatch$.MODULE$.executeBinary("+", index, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx), 996, 11, "dw::core::Arrays", "private_indexWhere", ctx);
                }
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, including the no-match error and failures inside condition,
            // propagates unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as it is. The return type lets callers write throw
        // rethrow(...) to end the branch.
        throw (T) thrown;
    }
}
