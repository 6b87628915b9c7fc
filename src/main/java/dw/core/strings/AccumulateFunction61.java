/*
 * Collapses runs of equal consecutive items, one reducer step per item, keeping three keys in the
 * accumulator object. "last" holds the previous item, "current" the run being built, and "result"
 * the runs already closed. Each doExecute call materializes both operands and selects result,
 * current and last in that order. It then picks one of three branches by comparing the item with
 * last, and last with null. Runs are extended and closed through the function in frame slot 53,
 * called under the name ++.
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
 * Reducer step holding only the frame. Every other value it needs comes from the accumulator
 * passed to doExecute.
 */
public class AccumulateFunction61 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Enclosing frame. Slot 53 of scope 0 is cast to FunctionValue in two of the three branches,
     * so it must hold a function whenever those branches run.
     */
    private final Frame frame;
    public AccumulateFunction61(Frame frame) {
        this.frame = frame;
    }

    /**
     * Returns the Any type as L. doExecute only compares the item with == and joins it with ++,
     * with no type-specific step.
     */
    public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.AnyType$.MODULE$ ;
}
    /**
     * Returns the Any type as R as well. The accumulator is still read by key, through the value
     * selector.
     */
    @Override
public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.AnyType$.MODULE$ ;
}
    // Groups runs of equal items: extends "current" or closes it into "result" and starts a new run.
    @Override
public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext ctx) {
                // Both item and accumulator are materialized before any comparison, so == in both
                // tests works on materialized values.
                item = item.materialize(ctx);
                accumulator = accumulator.materialize(ctx);
                // result, current and last are selected in this order, each once. The pass helpers
                // below just hand them back.
                org.mule.weave.v2.model.values.Value result = selectResult(item, accumulator, ctx);

                org.mule.weave.v2.model.values.Value current = selectCurrent(item, accumulator, ctx, result);

                org.mule.weave.v2.model.values.Value last = selectLast(item, accumulator, ctx, result, current);
                // The branches are tried in order. If item == last, the run is extended. Otherwise
                // a null last starts a run without touching result. Otherwise current is closed
                // into result as one array element. Example from {last: null, result: []} with
                // items "a", "a", "b": step 1 gives {last: "a", current: "a", result: []}, step 2
                // gives {last: "a", current: "a" ++ "a", result: []}, and step 3 gives {last: "b",
                // current: "b", result: [that run]}. The final run stays only in current after the
                // last step. The == test comes before the null test, so a null item meeting a null
                // last takes the extending branch.
                return CompiledControlFlow$.MODULE$.evalIfCondition(
                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "==",
                                item,
                                passLast(item, accumulator, ctx, result, current, last),
                                ctx
                        ),
                        ctx
                ) ? CompiledCollections$.MODULE$.objectOf(
                        new org.mule.weave.v2.model.values.Value[] {
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("last"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("current"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                        },
                        new org.mule.weave.v2.model.values.Value[] {

                                passLast(item, accumulator, ctx, result, current, last),

                                CompiledCallSite$.MODULE$.call2(
                                        (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 53),
                                        passCurrent(item, accumulator, ctx, result, current, last),
                                        item,
                                        2096,
                                        39,
                                        "dw::core::Strings",
                                        "++",
                                        ctx
                                ),

                                passResult(item, accumulator, ctx, result, current, last)
                        },
                        ctx
                ): (CompiledControlFlow$.MODULE$.evalIfCondition(
                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "==",
                                passLast(item, accumulator, ctx, result, current, last),
                                org.mule.weave.v2.model.values.NullValue$.MODULE$,
                                ctx
                        ),
                        ctx
                ) ? CompiledCollections$.MODULE$.objectOf(
                        new org.mule.weave.v2.model.values.Value[] {
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("last"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("current"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                        },
                        new org.mule.weave.v2.model.values.Value[] {

                                item,

                                item,

                                passResult(item, accumulator, ctx, result, current, last)
                        },
                        ctx
                ): CompiledCollections$.MODULE$.objectOf(
                        new org.mule.weave.v2.model.values.Value[] {
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("last"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("current"),
                                org.mule.weave.v2.model.values.StringValue$.MODULE$.apply("result")
                        },
                        new org.mule.weave.v2.model.values.Value[] {

                                item,

                                item,

                                CompiledCallSite$.MODULE$.call2(
                                        (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 53),
                                        passResult(item, accumulator, ctx, result, current, last),
                                        CompiledCollections$.MODULE$.arrayOf(
                                                new org.mule.weave.v2.model.values.Value[] {
                                                        passCurrent(item, accumulator, ctx, result, current, last)
                                                }
                                        ),
                                        2100,
                                        49,
                                        "dw::core::Strings",
                                        "++",
                                        ctx
                                )
                        },
                        ctx
                ));
 }
    /**
     * Reads "result". An InvalidSelectionException gives null instead. The closing branch passes
     * that null to ++ as its left operand, and the other two branches copy it unchanged.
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
     * Reads "current", with the same null fallback. A null current is what the extending branch
     * joins the item onto.
     */
    private org.mule.weave.v2.model.values.Value selectCurrent(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary(
                    "Value Selector",
                    accumulator,
                    org.mule.weave.v2.model.values.NameValue$.MODULE$.apply(
                            "current"
                    ),
                    context
            );
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Reads "last", with the same null fallback. A null here, whether stored or from the catch,
     * sends any non-null item to the branch that starts a run without closing current.
     */
    private org.mule.weave.v2.model.values.Value selectLast(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value current) {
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
     * Returns the selected last, used for the == test, the null test and the extending branch's
     * copy.
     */
    private org.mule.weave.v2.model.values.Value passLast(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value current, org.mule.weave.v2.model.values.Value last) {
        try {
            return last;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Returns the selected current, read by the extending branch and by the closing branch.
     */
    private org.mule.weave.v2.model.values.Value passCurrent(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value current, org.mule.weave.v2.model.values.Value last) {
        try {
            return current;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
    /**
     * Returns the selected result, copied by the first two branches and extended by the third.
     */
    private org.mule.weave.v2.model.values.Value passResult(org.mule.weave.v2.model.values.Value item, org.mule.weave.v2.model.values.Value accumulator, org.mule.weave.v2.model.EvaluationContext context, org.mule.weave.v2.model.values.Value result, org.mule.weave.v2.model.values.Value current, org.mule.weave.v2.model.values.Value last) {
        try {
            return result;
        } catch (org.mule.weave.v2.core.exception.InvalidSelectionException e) {
            return org.mule.weave.v2.model.values.NullValue$.MODULE$;
        }
    }
}
