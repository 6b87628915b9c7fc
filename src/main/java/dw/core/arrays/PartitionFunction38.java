/*
 * Splits an array into two lists by a condition and returns them as an object with keys success
 * and failure. Both lists come from the filter function held in the frame. Success keeps the items
 * the condition accepts, via LambdaFunction39, and failure keeps the rest, via LambdaFunction40.
 * For items [1, 2, 3] and an is-odd condition, the result is success [1, 3] and failure [2].
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class PartitionFunction38 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * The frame
     */
    private final Frame frame;
    /**
     * Constructor 
     * @param frame The frame
     */
    public PartitionFunction38(Frame frame) {
        this.frame = frame;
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
        return FunctionType$.MODULE$;
    }

    /**
     * Logic of the function
     */
    @Override public Value doExecute(final Value items, final Value condition, final EvaluationContext ctx) {
        // Both filter calls read items and condition, so each is materialized once up front and
        // the two passes share the same evaluated values.
        final Value materializedItems = items.materialize(ctx);
        final Value materializedCondition = condition.materialize(ctx);
        // Keys and values are paired by position, so success maps to the first filter call and
        // failure to the second. Each item reaches the condition once per list.
        return CompiledCollections$.MODULE$.objectOf(new Value[] {
            StringValue$.MODULE$.apply("success"),
            StringValue$.MODULE$.apply("failure")
        }, new Value[] {
            CompiledCallSite$.MODULE$.call2((FunctionValue) (frame.variableAt(0, 89)), materializedItems, new LambdaFunction39(frame, materializedCondition), 1303, 12, "dw::core::Arrays", "filter", ctx),
            CompiledCallSite$.MODULE$.call2((FunctionValue) (frame.variableAt(0, 89)), materializedItems, new LambdaFunction40(frame, materializedCondition), 1304, 12, "dw::core::Arrays", "filter", ctx)
        }, ctx);
    }
}
