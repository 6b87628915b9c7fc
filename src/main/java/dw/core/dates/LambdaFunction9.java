/*
 * Tests whether a day value is out of range and returns the answer as a boxed boolean.
 * LocalDateTimeFunction13 passes it to its failIf call as the day predicate. doExecute
 * materializes the argument once, then compares it with 0 and 31 through the runtime's operator
 * dispatch.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction9
        extends AbstractUnaryFunctionValue
        implements FrameAware {
    
    /**
     * Frame given by the creator; LocalDateTimeFunction13 passes in its own frame.
     */
    private final Frame frame;
    
    public LambdaFunction9 (final Frame frame) {
        
        this.frame = frame;
    }
    
    /**
     * Reports AnyType as this function's declared type.
     */
    public Type R() {
        
        return AnyType$.MODULE$;
    }
    
    public Value doExecute (final Value day, final EvaluationContext ctx) {
        
        // Materialized once so both comparisons read the same value. The || short-circuits: day 0
        // is caught by the <= test alone, day 32 only by the > 31 test, and day 31 gives false.
        // The month is not consulted, so 31 passes for any month.
        final Value materializedDay = day.materialize(ctx);
        
        // true when the day is <= 0 or > 31
        return CompiledControlFlow$.MODULE$.boxBoolean(
                CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("<=", materializedDay, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx) || CompiledControlFlow$.MODULE$.coerceToBoolean(
                    CompiledOperatorDispatch$.MODULE$.executeBinary(">", materializedDay, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("31")), ctx), ctx));
    }
}
