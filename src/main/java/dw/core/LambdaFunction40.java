/*
 * Supplies a two-argument callback that subtracts its first argument from its second, with a
 * default for the second argument taken from a value captured at construction. rightDefaultValue
 * hands out a provider tagged with index 0, and computeDefault maps that index back to the
 * captured fallback.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction40 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {

    public LambdaFunction40(Frame frame, Value fallback) {
        this.frame = frame;
        this.fallback = fallback;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    private Value rightDefaultValueCompute(EvaluationContext ctx) {
        return fallback;
    }

    @Override
    public Option<ValueProvider> rightDefaultValue() {
        // The index 0 given to the provider must match the only case computeDefault accepts; any
        // other index would throw.
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // Operands go to the dispatch in reversed order, so left 4 and right 9 evaluate as 9 - 4 =
        // 5.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("-", right, left, ctx);
    }

    @Override
    public Value computeDefault(int idx, EvaluationContext ctx) {
        switch (idx) {
            case 0:
                return rightDefaultValueCompute(ctx);
            default:
                // Index 0 is the only one this class issues, so reaching here means a provider was
                // built with another index.
                throw new IllegalArgumentException("unknown closure-default idx");
        }
    }

    private final Frame frame;
    private final Value fallback;

}
