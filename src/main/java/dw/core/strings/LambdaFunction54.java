/*
 * A two-argument function value that passes its element and accumulator arguments straight to a
 * captured accumulate function and returns that function's result. When the right argument is
 * omitted, rightDefaultValue supplies a provider that calls back into computeDefault with index 0.
 * That call builds a starting object whose last key is an empty string and whose rest key is an
 * empty array. The frame is held for FrameAware and is not read here.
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
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction54 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {
    private final Frame frame;
    private final Value accumulate;

    public LambdaFunction54(Frame frame, Value accumulate) {
        this.frame = frame;
        this.accumulate = accumulate;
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
     * Keys and values are paired by position, so a new key needs its value at the same index in
     * the second array; objectOf runs anew each time this method is called.
     */
    private Value defaultValue(EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(new Value[]{
                StringValue$.MODULE$.apply("last"),
                StringValue$.MODULE$.apply("rest")
        }, new Value[]{
                StringValue$.MODULE$.apply(""),
                CompiledCollections$.MODULE$.arrayOf(new Value[0])
        }, ctx);
    }

    @Override
    public Option<ValueProvider> rightDefaultValue() {
        // Index 0 is the only index computeDefault accepts, so this provider and that switch must
        // change together.
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }

    /**
     * accumulate must be a FunctionValue, or the cast fails before the call is made.
     */
    @Override
    public Value doExecute(Value value, Value accumulator, EvaluationContext ctx) {
        return CompiledCallSite$.MODULE$.call2((FunctionValue) this.accumulate, value, accumulator, 1977, 81, "dw::core::Strings", "accumulate", ctx);
    }

    @Override
    public Value computeDefault(int idx, EvaluationContext ctx) {
        switch (idx) {
            case 0:
                return this.defaultValue(ctx);
            default:
                // Any other index, such as 1, ends in an IllegalArgumentException instead of
                // yielding a default.
                throw new IllegalArgumentException("unknown closure-default idx");
        }
    }
}
