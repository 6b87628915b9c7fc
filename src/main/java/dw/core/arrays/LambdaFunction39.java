/*
 * Wraps a captured condition function as a two-argument callback of item and index that returns
 * whatever the condition yields for the item. The index is accepted and ignored.
 * PartitionFunction38 hands this callback to filter to build its success list.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction39 extends AbstractBinaryFunctionValue implements FrameAware {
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
    public LambdaFunction39(Frame frame, Value condition) {
        this.frame = frame;
        this.condition = condition;
    }

    /**
     * The type of the L parameter
     */
    @Override public Type L() {
        return AnyType$.MODULE$;
    }

    /**
     * The type of the R parameter
     */
    @Override public Type R() {
        return AnyType$.MODULE$;
    }

    /**
     * Execution logic 
     */
    @Override public Value doExecute(final Value item, final Value index, final EvaluationContext ctx) {
        // The cast requires condition to hold a function. Only item is passed, so the condition
        // sees one argument, and its result is returned as-is without being turned into a boolean
        // here.
        return CompiledCallSite$.MODULE$.call1((FunctionValue) (condition), item, 1303, 35, "dw::core::Arrays", "condition", ctx);
    }
}
