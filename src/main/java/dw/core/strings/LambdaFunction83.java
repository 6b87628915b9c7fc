/*
 * A two-argument step that is true when a captured condition holds for the first argument or when
 * the accumulator is true. The right argument defaults to false, so the first step depends on the
 * condition alone.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction83 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value condition;

    public LambdaFunction83(Frame frame, Value condition) {
        this.frame = frame;
        this.condition = condition;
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
    public Option<ValueProvider> rightDefaultValue() {
        // A false starting value means the result stays false until some condition holds.
        return new Some(ValueProvider$.MODULE$.apply(BooleanValue$.MODULE$.FALSE_BOOL()));
    }

    @Override
    public Value doExecute(Value value, Value accumulator, EvaluationContext ctx) {
        // The condition is checked first, and a true condition returns true without coercing the
        // accumulator. A false condition returns the accumulator coerced to a boolean, so false
        // and true give true.
        return CompiledControlFlow$.MODULE$.boxBoolean(CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledCallSite$.MODULE$.call1((FunctionValue) this.condition, value, 2527, 38, "dw::core::Strings", "condition", ctx), ctx) ?
                true :
                CompiledControlFlow$.MODULE$.coerceToBoolean(accumulator, ctx));
    }
}
