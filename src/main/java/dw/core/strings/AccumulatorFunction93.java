/*
 * Counts mismatches between a sequence of items and a captured indexable value, one reducer step
 * per item. Each doExecute call reads "result" and then "index" from the accumulator. It looks up
 * other at that index with the dynamic selector and compares the element with the item using ==.
 * The new accumulator is built from the two numbers with "+", one branch for a match and one for a
 * mismatch.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Reducer step that compares each item with the element of other at the same position. The
 * accumulator holds the position in "index" and the mismatch count in "result".
 */
public class AccumulatorFunction93 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    /**
     * Value indexed by the accumulator's "index" through the dynamic selector. It is fixed at
     * construction, so every step compares against the same value.
     */
    private final org.mule.weave.v2.model.values.Value other;
    /**
     * Both captured values are stored as given. Nothing is computed until doExecute runs.
     */
    public AccumulatorFunction93(Frame frame, org.mule.weave.v2.model.values.Value other) {
        this.frame = frame;
        this.other = other;
    }

    /**
     * Returns the Any type as L. The item is only compared with ==.
     */
    public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.AnyType$.MODULE$ ;
    }
    
    /**
     * Returns the Any type as R as well. The accumulator is read by key through the value
     * selector.
     */
    public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.AnyType$.MODULE$ ;
    }
    
    // Counts the positions where the item differs from the captured value at the same index.
    public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext ctx) {
        // Only the accumulator is materialized. The item goes into == as it arrives.
        accumulator = accumulator.materialize(ctx);
        // result is selected before index, and each only once. The pass helpers return these same
        // values to both branches.
        org.mule.weave.v2.model.values.Value result = selectResult(item, accumulator, ctx);
        org.mule.weave.v2.model.values.Value index = selectIndex(item, accumulator, ctx, result);
        // "index" advances in both branches, so it tracks the item's position whether or not the
        // item matched; only a mismatch adds 1 to "result". Example with other "abc" and items
        // "a", "x", "c", starting from {index: 0, result: 0}: the steps give {1, 0}, {2, 1}, {3,
        // 1}.
        return CompiledControlFlow$.MODULE$.evalIfCondition(
                CompiledOperatorDispatch$.MODULE$.executeBinary(
                        "==",
                        item,
                        selectFromOther(item, accumulator, ctx, result, index),
                        ctx
                ),
                ctx
        ) ? CompiledCollections$.MODULE$.objectOf(
                new org.mule.weave.v2.model.values.Value[] {
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("index"),
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                },
                new org.mule.weave.v2.model.values.Value[] {

                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "+",
                                passIndex(item, accumulator, ctx, result, index),
                                org.mule.weave.v2.model.values.NumberValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.values.math.Number$.MODULE$.apply(
                                                "1"
                                        )
                                ),
                                ctx
                        ),

                        passResult(item, accumulator, ctx, result, index)
                },
                ctx
        ): CompiledCollections$.MODULE$.objectOf(
                new org.mule.weave.v2.model.values.Value[] {
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("index"),
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                },
                new org.mule.weave.v2.model.values.Value[] {

                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "+",
                                passIndex(item, accumulator, ctx, result, index),
                                org.mule.weave.v2.model.values.NumberValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.values.math.Number$.MODULE$.apply(
                                                "1"
                                        )
                                ),
                                ctx
                        ),

                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "+",
                                passResult(item, accumulator, ctx, result, index),
                                org.mule.weave.v2.model.values.NumberValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.values.math.Number$.MODULE$.apply(
                                                "1"
                                        )
                                ),
                                ctx
                        )
                },
                ctx
        );
    }
    /**
     * Reads "result". If the selector throws InvalidSelectionException, the step goes on with
     * null. The mismatch branch then feeds that null into "+", and the match branch copies it
     * unchanged.
     */
    private org.mule.weave.v2.model.values.Value selectResult(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Value Selector",
                    accumulator,
                    org.mule.weave.v2.model.values.NameValue$.MODULE$.apply(
                            "result"
                    ),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Same null fallback for "index"; a null index is then used both for the lookup in other
     * and for "+".
     */
    private org.mule.weave.v2.model.values.Value selectIndex(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Value Selector",
                    accumulator,
                    org.mule.weave.v2.model.values.NameValue$.MODULE$.apply(
                            "index"
                    ),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Looks up other at the selected index with the dynamic selector. If that throws
     * InvalidSelectionException, null is compared with the item instead, which counts as a match
     * only when the item is null as well. Only positions that some step reaches are ever read, so
     * elements of other beyond the last visited index play no part in the count.
     */
    private org.mule.weave.v2.model.values.Value selectFromOther(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value index) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Dynamic Selector",
                    other,
                    passIndex(item, accumulator, context, result, index),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Returns the selected index, read by the lookup in other and by both increments.
     */
    private org.mule.weave.v2.model.values.Value passIndex(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value index) {
        try {
            return index;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Returns the selected result, copied on a match and increased by 1 on a mismatch.
     */
    private org.mule.weave.v2.model.values.Value passResult(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value index) {
        try {
            return result;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
}
