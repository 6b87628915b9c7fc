/*
 * Builds the pair object for a matched left and right item: "l" holds the captured leftItem, "r"
 * holds the rightItem argument, and the index is ignored. For example, leftItem {k: "1"} and
 * rightItem {k: "1", v: 2} give {l: {k: "1"}, r: {k: "1", v: 2}}.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction19 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    /**
     * The materialized left item captured by LambdaFunction18. The same instance appears under "l"
     * in every pair built for that item.
     */
    private final Value leftItem;

    public LambdaFunction19(Frame frame, Value leftItem) {
        this.frame = frame;
        this.leftItem = leftItem;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value rightItem, Value index, EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(
                new Value[]{StringValue$.MODULE$.apply("l"), StringValue$.MODULE$.apply("r")},
                new Value[]{leftItem, rightItem},
                ctx
        );
    }
}
