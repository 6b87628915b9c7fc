/*
 * Supplies a two-argument callback that applies the binary + operator to its arguments in the
 * order given.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction51 extends AbstractBinaryFunctionValue implements FrameAware {

    public LambdaFunction51(Frame frame) {
        this.frame = frame;
    }

    /**
     * Both operands are declared Any, leaving any type handling to the + dispatch.
     */
    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // Order is kept left then right, so numbers 2 and 3 give 5, and for order-sensitive
        // operands the first argument stays first.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("+", left, right, ctx);
    }

    private final Frame frame;

}
