/*
 * Supplies a two-argument callback that ignores its second argument and returns its first coerced
 * to String through the as operator.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction62 extends AbstractBinaryFunctionValue implements FrameAware {

    public LambdaFunction62(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type L() {
        // Both parameters accept Any, though the second never affects the result.
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // The coercion is delegated to the as dispatch, so left 42 becomes the String "42"; any
        // coercion failure comes from that dispatch.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", left, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx);
    }

    private final Frame frame;

}
