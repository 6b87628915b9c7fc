/*
 * Sums the numbers that a captured numberSelector picks out of items, one item per call. Each call
 * takes an item and the running total. It returns the selector's result for that item added to the
 * total. When the total is absent it starts at zero, so selected values 2 and 5 give 0, then 2,
 * then 7.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NumberType$;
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

public class LambdaFunction8 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * The frame
     */
    private final Frame frame;
    /**
     * Variable numberSelector
     */
    private final Value numberSelector;

    /**
     * Constructor
     */
    public LambdaFunction8(Frame frame, Value numberSelector) {
        this.frame = frame;
        this.numberSelector = numberSelector;
    }

    /**
     * The type of the L parameter
     */
    @Override public Type L() {
        return AnyType$.MODULE$;
    }

    /**
     * The type of the R parameter
     */
    @Override public Type R() {
        return NumberType$.MODULE$;
    }

    /**
     * Zero as the default total lets the first call run without a seed value.
     */
    @Override public Option<ValueProvider> rightDefaultValue() {
        return new Some<>(ValueProvider$.MODULE$.apply(NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"))));
    }

    /**
     * Execution logic 
     */
    @Override public Value doExecute(final Value item, final Value total, final EvaluationContext ctx) {
        // The selector's result is the left operand of + and the total is the right. The operator
        // is resolved at runtime by dispatch on both values, so the result depends on how +
        // handles them.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("+", CompiledCallSite$.MODULE$.call1((FunctionValue) (numberSelector), item, 303, 51, "dw::core::Arrays", "numberSelector", ctx), total, ctx);
    }
}
