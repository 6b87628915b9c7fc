/*
 * Produces a two-argument callback whose second argument may be omitted; in that case
 * computeDefault, reached through the index-0 provider from rightDefaultValue, supplies the
 * captured fallback coerced to String. The frame is read on every call to fetch the combining
 * function, while separator and fallback are fixed when the instance is built.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

/**
 * Two-argument function that combines right, the captured separator, and left coerced to
 * String, using two calls to the function in frame slot 53.
 */
public class LambdaFunction61 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {

    /**
     * The frame must hold a FunctionValue in slot 53 by the time doExecute runs, or the cast there
     * fails.
     */
    public LambdaFunction61(Frame frame, Value separator, Value fallback) {
        this.frame = frame;
        this.separator = separator;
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
        // The fallback is coerced each time the default is requested, not at construction, so a
        // failing coercion surfaces only when the default is actually needed.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", fallback, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx);
    }

    @Override
    public Option<ValueProvider> rightDefaultValue() {
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }

    @Override
    public Value doExecute(Value left, Value right, EvaluationContext ctx) {
        // The inner call on right and separator is evaluated first, then left is coerced, then the
        // outer call joins the two; with slot 53 holding concatenation, right "a", separator ","
        // and left 5 yield "a,5".
        return CompiledCallSite$.MODULE$.call2(((FunctionValue)(this.frame.variableAt(53))), CompiledCallSite$.MODULE$.call2(((FunctionValue)(this.frame.variableAt(53))), right, separator, 5609, 62, "dw::Core", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", left, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 5609, 62, "dw::Core", "++", ctx);
    }

    @Override
    public Value computeDefault(int idx, EvaluationContext ctx) {
        switch (idx) {
            case 0:
                return rightDefaultValueCompute(ctx);
            default:
                // Index 0 is the only one rightDefaultValue hands out.
                throw new IllegalArgumentException("unknown closure-default idx");
        }
    }

    private final Frame frame;
    private final Value separator;
    private final Value fallback;

}
