/*
 * Takes an array and a function and delegates to a new Private_indexWhereFunction27 built from the
 * frame and the predicate. That function is called with the array and the number 0 under the label
 * private_indexWhere, and its result is returned unchanged.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class IndexWhereFunction26 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public IndexWhereFunction26(Frame frame) {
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
    public Value doExecute(Value array, Value predicate, EvaluationContext ctx) {
        // The predicate is materialized before the new function object captures it, so the
        // captured value is the materialized one and not a lazy one.
        predicate = predicate.materialize(ctx);
        Private_indexWhereFunction27 function = new Private_indexWhereFunction27(frame,predicate);
        return CompiledCallSite$.MODULE$.call2((FunctionValue) function, array,
                NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), 1000, 3, "dw::core::Arrays",
                "private_indexWhere", ctx);
    }
}
