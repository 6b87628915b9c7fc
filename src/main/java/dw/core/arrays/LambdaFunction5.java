/*
 * Tallies how many items a captured matchingFunction accepts, taking one item and the tally so far
 * per call. A passing result returns the tally plus one, and any other result returns the tally
 * untouched. Over items x, y, z where only y matches, the tally moves 0, 0, 1, 1.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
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

public class LambdaFunction5 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * The frame
     */
    private final Frame frame;
    /**
     * Variable matchingFunction
     */
    private final Value matchingFunction;

    /**
     * Constructor
     */
    public LambdaFunction5(Frame frame, Value matchingFunction) {
        this.frame = frame;
        this.matchingFunction = matchingFunction;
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
     * Zero is the default for the missing tally argument, so the first call starts counting from
     * 0.
     */
    @Override public Option<ValueProvider> rightDefaultValue() {
        return new Some<>(ValueProvider$.MODULE$.apply(NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"))));
    }

    /**
     * Execution logic 
     */
    @Override public Value doExecute(final Value item, final Value count, final EvaluationContext ctx) {
        // evalIfCondition applies the if-expression test to the matcher's output, so it decides
        // what counts as a match.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) (matchingFunction), item, 244, 13, "dw::core::Arrays", "matchingFunction", ctx), ctx)) {
            // The addition goes through runtime operator dispatch on weave values, not Java
            // arithmetic.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("+", count, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx);
        } else {
            return count;
        }
    }
}
