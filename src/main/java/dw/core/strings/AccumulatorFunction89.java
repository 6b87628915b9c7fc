/*
 * Builds a string item by item by running a mapper on each item and its position, one reducer step
 * per call. Each doExecute call reads "index" and "result" from the accumulator and calls the
 * captured mapper with the item and the current index. It joins the mapper's output onto result
 * with the function in frame slot 53 (call-site name ++), and returns that alongside the index
 * plus one.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Reducer step that builds a string from mapped items; mapper is called with each item and its
 * position.
 */
public class AccumulatorFunction89 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Enclosing frame. Slot 53 of scope 0 is cast to FunctionValue for the join.
     */
    private final Frame frame;
    /**
     * Two-argument function called with (item, index). It is cast to FunctionValue on every step,
     * so a non-function value fails with a ClassCastException.
     */
    private final org.mule.weave.v2.model.values.Value mapper;
    public AccumulatorFunction89(Frame frame, org.mule.weave.v2.model.values.Value mapper) {
        this.frame = frame;
        this.mapper = mapper;
    }

    /**
     * Returns the String type as L, for the item handed to mapper.
     */
    public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.StringType$.MODULE$ ;
    }
    
    /**
     * Returns the Object type as R, for the accumulator holding "index" and "result".
     */
    public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.ObjectType$.MODULE$ ;
    }
    
    // Appends the mapper's output for the item and its index, then advances the index.
    public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext ctx) {
        // Only the accumulator is materialized. The item goes to mapper as it arrives.
        accumulator = accumulator.materialize(ctx);
        // index is read once up front. "result" is read later, inside the object built below, just
        // before the join.
        org.mule.weave.v2.model.values.Value index = selectIndex(item, accumulator, ctx);
        // mapper gets the index from before the increment. Example starting at {index: 0, result:
        // ""} with items "a" and "b": the first step calls mapper("a", 0) and gives index 1, and
        // the second calls mapper("b", 1) and gives index 2. result ends as "" ++ first output ++
        // second output.
        return CompiledCollections$.MODULE$.objectOf(
                new org.mule.weave.v2.model.values.Value[] {
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("index"),
                        org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                },
                new org.mule.weave.v2.model.values.Value[] {
                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "+",
                                passIndex(item, accumulator, ctx, index),
                                org.mule.weave.v2.model.values.NumberValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.values.math.Number$.MODULE$.apply(
                                                "1"
                                        )
                                ),
                                ctx
                        ),
                        CompiledCallSite$.MODULE$.call2(
                                (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 53),
                                selectResult(item, accumulator, ctx, index),
                                CompiledCallSite$.MODULE$.call2(
                                        (org.mule.weave.v2.model.values.FunctionValue)mapper,
                                        item,
                                        passIndex(item, accumulator, ctx, index),
                                        2623,
                                        54,
                                        "dw::core::Strings",
                                        "mapper",
                                        ctx
                                ),
                                2623,
                                40,
                                "dw::core::Strings",
                                "++",
                                ctx
                        )
                },
                ctx
        );
    }
    /**
     * Reads "index". An InvalidSelectionException becomes null, and that null is then both passed
     * to mapper and used in "+".
     */
    private org.mule.weave.v2.model.values.Value selectIndex(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context) {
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
     * Returns the selected index, so mapper and the increment see the same value.
     */
    private org.mule.weave.v2.model.values.Value passIndex(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value index) {
        try {
            return index;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Reads "result" on each step, with the same null fallback. That value is the left operand of
     * the join.
     */
    private org.mule.weave.v2.model.values.Value selectResult(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value index) {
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
}
