/*
 * Passes input through unchanged unless the evaluator function, applied to it, gives a true
 * condition; in that case it calls a fail function from frame slot 44 with the message, which
 * defaults to "Failed".
 */
package dw.runtime;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;

public class FailIfFunction1 extends AbstractTernaryFunctionValue implements FrameAware {
    private final Frame frame;

    public FailIfFunction1(Frame frame) {
        this.frame = frame;
    }

    public Type First() {
        return AnyType$.MODULE$;
    }

    public Type Second() {
        return FunctionType$.MODULE$;
    }

    public Type Third() {
        return StringType$.MODULE$;
    }

    /**
     * The default is a fixed string, so a plain constant provider is enough and no computeDefault
     * dispatch is needed.
     */
    public Option<ValueProvider> thirdDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("Failed")));
    }

    public Value doExecute(Value input, Value evaluator, Value message, EvaluationContext ctx) {
        // Materializing first means the value the evaluator tests is the same one that is
        // returned.
        input = input.materialize(ctx);
        // Example: with evaluator (x) -> x > 3, input 5 calls fail("Failed") and input 2 returns
        // 2; the evaluator result is read through evalIfCondition.
        return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue)evaluator, input, 94, 8, "dw::Runtime", "evaluator", ctx), ctx) ? CompiledCallSite$.MODULE$.call1((FunctionValue)frame.variableAt(44), message, 94, 26, "dw::Runtime", "fail", ctx) : input;
    }
}
