/*
 * A two-argument function value that forwards its element and accumulator arguments to a captured
 * reductor function and returns that function's result unchanged. A missing right argument is
 * filled by a provider that calls back into computeDefault with index 0. That call builds an
 * object with last set to an empty string, rest set to an empty array and idx set to the number
 * zero. The frame is held for FrameAware and is not read by these methods.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction58 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {
    private final Frame frame;
    private final Value reductor;

    public LambdaFunction58(Frame frame, Value reductor) {
        this.frame = frame;
        this.reductor = reductor;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    /**
     * Keys and values are matched by position across the two arrays, and idx is built from the
     * numeric text "0" through Number, so it is a number and not a string.
     */
    private Value defaultValue(EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(new Value[]{
                StringValue$.MODULE$.apply("last"),
                StringValue$.MODULE$.apply("rest"),
                StringValue$.MODULE$.apply("idx")
        }, new Value[]{
                StringValue$.MODULE$.apply(""),
                CompiledCollections$.MODULE$.arrayOf(new Value[0]),
                NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"))
        }, ctx);
    }

    @Override
    public Option<ValueProvider> rightDefaultValue() {
        // The 0 passed here must match the case handled in computeDefault; a different index would
        // reach the exception branch.
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }

    @Override
    public Value doExecute(Value value, Value accumulator, EvaluationContext ctx) {
        // Both arguments reach reductor as they are, and the cast fails if reductor does not hold
        // a FunctionValue.
        return CompiledCallSite$.MODULE$.call2((FunctionValue) this.reductor, value, accumulator, 2040, 88, "dw::core::Strings", "reductor", ctx);
    }

    @Override
    public Value computeDefault(int idx, EvaluationContext ctx) {
        switch (idx) {
            case 0:
                return this.defaultValue(ctx);
            default:
                // Only index 0 has a default, so any other index, such as 2, throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("unknown closure-default idx");
        }
    }
}
