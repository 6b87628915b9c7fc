/*
 * Adds a captured numberSelector's output for each item onto a running total, one item per call.
 * The step takes the item and the total and returns the selected number plus the total. With
 * selected values 4, 1 and 3 and no starting total, the sum moves 0, 4, 5, 8.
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

public class LambdaFunction9 extends AbstractBinaryFunctionValue implements FrameAware {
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
    public LambdaFunction9(Frame frame, Value numberSelector) {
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
     * When the total argument is missing, zero is supplied so the first step has something to add
     * to.
     */
    @Override public Option<ValueProvider> rightDefaultValue() {
        return new Some<>(ValueProvider$.MODULE$.apply(NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"))));
    }

    /**
     * Execution logic 
     */
    @Override public Value doExecute(final Value item, final Value total, final EvaluationContext ctx) {
        // The selector is called on the item alone and its result is added to the total through
        // runtime operator dispatch rather than Java addition.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("+", CompiledCallSite$.MODULE$.call1((FunctionValue) (numberSelector), item, 306, 51, "dw::core::Arrays", "numberSelector", ctx), total, ctx);
    }
}
