/*
 * A two-argument counting step: it calls a captured predicate on its first argument and returns
 * the accumulator plus one when the predicate holds, otherwise the accumulator unchanged. The
 * right argument defaults to the number zero when omitted, so a count starts at zero.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction77 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    private final Value predicate;

    public LambdaFunction77(Frame frame, Value predicate) {
        this.frame = frame;
        this.predicate = predicate;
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
        // Zero is built from the numeric text "0", so the first addition gives a number, not a
        // concatenated string.
        return new Some(ValueProvider$.MODULE$.apply(NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"))));
    }

    @Override
    public Value doExecute(Value value, Value accumulator, EvaluationContext ctx) {
        // The predicate result goes through evalIfCondition, which decides which branch runs;
        // predicate must hold a FunctionValue or the cast fails.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.predicate, value, 2431, 38, "dw::core::Strings", "predicate", ctx), ctx)) {
            // With an accumulator of 2 and a true predicate, the + operator yields 3.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("+", accumulator, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx);
        } else {
            // When the predicate does not hold, the accumulator passes through untouched, so with
            // 2 the result stays 2.
            return accumulator;
        }
    }
}
