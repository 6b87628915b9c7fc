package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;

/**
 * Left join over two arrays. It is keyed by the functions leftKey and rightKey.
 */
public class LeftJoinFunction16 extends AbstractQuaternaryFunctionValue implements FrameAware {
    /**
     * The frame
     */
    private final Frame frame;
    /**
     * Constructor 
     * @param frame The frame
     */
    public LeftJoinFunction16(Frame frame) {
        this.frame = frame;
    }

    /**
     * Type of the First parameter
     * @return Type of the First parameter
     */
    @Override public Type First() {
        return ArrayType$.MODULE$;
    }

    /**
     * Type of the Second parameter
     * @return Type of the Second parameter
     */
    @Override public Type Second() {
        return ArrayType$.MODULE$;
    }

    /**
     * Type of the Third parameter
     * @return Type of the Third parameter
     */
    @Override public Type Third() {
        return FunctionType$.MODULE$;
    }

    /**
     * Type of the Forth parameter
     * @return Type of the Forth parameter
     */
    @Override public Type Forth() {
        return FunctionType$.MODULE$;
    }

    /**
     * Logic of the function
     */
    @Override public Value doExecute(final Value left, final Value right, final Value leftKey, final Value rightKey, final EvaluationContext ctx) {
        // Both key functions are forced once here, so the callbacks built below share these
        // values.
        final Value materializedLeftKey = leftKey.materialize(ctx);
        final Value materializedRightKey = rightKey.materialize(ctx);
        // Right is grouped by rightKey once, before any left item is visited. Every per-item
        // callback then receives the same groups.
        final Value groups = CompiledCallSite$.MODULE$.call2((FunctionValue) (frame.variableAt(0, 84)), right, new LambdaFunction17(frame, materializedRightKey), 598, 21, "dw::core::Arrays", "groupBy", ctx);
        // Left is flat-mapped, so each left item may add zero, one or several entries to the
        // result.
        return CompiledCallSite$.MODULE$.call2((FunctionValue) (frame.variableAt(0, 102)), left, new LambdaFunction18(frame, groups, materializedLeftKey), 600, 5, "dw::core::Arrays", "flatMap", ctx);
    }
}
