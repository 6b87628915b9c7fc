/*
 * Packs a sequence of string pieces into chunks, one reducer step per item. Each doExecute call
 * reads "last" and "rest" from the accumulator object, measures last with the function in frame
 * slot 66 (call-site name sizeOf), and compares that against the captured size. Depending on the
 * outcome it either joins the item onto last, or starts a fresh last and appends the old one to
 * rest. Both moves go through the function in frame slot 53 (call-site name ++). The select
 * helpers run first and the pass helpers only hand their values back, so each key is read once per
 * step.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Reducer step that packs string items into chunks; size is what a chunk must reach before it
 * is closed.
 */
public class AccumulateFunction53 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Enclosing frame. doExecute casts slots 66 and 53 of scope 0 to FunctionValue, so both must
     * hold functions or the cast throws a ClassCastException.
     */
    private final Frame frame;
    /**
     * Threshold for the >= test on the measured size of last. It is fixed at construction and
     * shared by every step.
     */
    private final org.mule.weave.v2.model.values.Value size;
    public AccumulateFunction53(Frame frame, org.mule.weave.v2.model.values.Value size) {
        this.frame = frame;
        this.size = size;
    }

    /**
     * Returns the String type as L. The item is what doExecute joins onto last or puts in as a new
     * last.
     */
    public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.StringType$.MODULE$ ;
    }
    
    /**
     * Returns the Object type as R. That is the accumulator doExecute reads "last" and "rest" from
     * and rebuilds on each step.
     */
    public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.ObjectType$.MODULE$ ;
    }
    
    // Once "last" has reached the captured size it is moved into "rest" and a new one starts.
    public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext ctx) {
        // Only the accumulator is materialized here. The item is used as it arrives, both in ++
        // and as the new last.
        accumulator = accumulator.materialize(ctx);
        // last is selected before rest, and each only once. Every later use goes through passLast
        // and passRest, which return these same values.
        org.mule.weave.v2.model.values.Value last = selectLast(item, accumulator, ctx);

        org.mule.weave.v2.model.values.Value rest = selectRest(item, accumulator, ctx, last);
        // The size is tested on last as it stood before this item, so a chunk closes only on the
        // step after it reaches size. Example with size 3: a last measuring 2 gives {last: last ++
        // item, rest: rest}, while a last measuring 3 gives {last: item, rest: rest ++ [last]}.
        // last is wrapped in a one-element array, so it is added to rest as a single element
        // rather than spliced into it.
        return CompiledControlFlow$.MODULE$.evalIfCondition(
                CompiledOperatorDispatch$.MODULE$.executeBinary(
                        ">=",
                        CompiledCallSite$.MODULE$.call1(
                                (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 66),
                                passLast(item, accumulator, ctx, last, rest),
                                1967,
                                13,
                                "dw::core::Strings",
                                "sizeOf",
                                ctx
                        ),
                        size,
                        ctx
                ),
                ctx
        ) ? CompiledCollections$.MODULE$.objectOf(
                new org.mule.weave.v2.model.values.Value[] {
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("last"),
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("rest")
                },
                new org.mule.weave.v2.model.values.Value[] {
                        item,
                        CompiledCallSite$.MODULE$.call2(
                                (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 53),
                        passRest(item, accumulator, ctx, last, rest),
                        CompiledCollections$.MODULE$.arrayOf(
                                new org.mule.weave.v2.model.values.Value[] {
                                        passLast(item, accumulator, ctx, last, rest)
                                }
                        ),
                        1968,
                        32,
                        "dw::core::Strings",
                        "++",
                        ctx
                )
                },
                ctx
        ): CompiledCollections$.MODULE$.objectOf(
                new org.mule.weave.v2.model.values.Value[] {
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("last"),
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("rest")
                },
                new org.mule.weave.v2.model.values.Value[] {
                        CompiledCallSite$.MODULE$.call2(
                                (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 53),
                                passLast(item, accumulator, ctx, last, rest),
                                item,
                                1970,
                                20,
                                "dw::core::Strings",
                                "++",
                                ctx
                        ),
                        passRest(item, accumulator, ctx, last, rest)
                },
                ctx
        );
    }
    /**
     * Reads the "last" key with the value selector. If that throws InvalidSelectionException, the
     * step carries on with null as last, and that null is then passed to sizeOf and ++.
     */
    private org.mule.weave.v2.model.values.Value selectLast(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Value Selector",
                    accumulator,
                    org.mule.weave.v2.model.values.NameValue$.MODULE$.apply(
                            "last"
                    ),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Same for "rest". A null rest from the catch is what the closing branch hands to ++ as its
     * left operand, and what the other branch copies unchanged.
     */
    private org.mule.weave.v2.model.values.Value selectRest(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value last) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Value Selector",
                    accumulator,
                    org.mule.weave.v2.model.values.NameValue$.MODULE$.apply(
                            "rest"
                    ),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Hands back the last value already selected, so the size test and both branches use one and
     * the same value.
     */
    private org.mule.weave.v2.model.values.Value passLast(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value last, org.mule.weave.v2.model.values.Value rest) {
        try {
            return last;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Hands back the selected rest unchanged. It is used in both branches and never reselected.
     */
    private org.mule.weave.v2.model.values.Value passRest(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value last, org.mule.weave.v2.model.values.Value rest) {
        try {
            return rest;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
}
