/*
 * Tests whether a month value is out of range and returns the answer as a boxed boolean.
 * LocalDateTimeFunction13 passes it to its failIf call as the month predicate. doExecute
 * materializes the argument once, then compares it with 0 and 12 through the runtime's operator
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

public class LambdaFunction8
        extends AbstractUnaryFunctionValue
        implements FrameAware {
    
    /**
     * Frame given by the creator; LocalDateTimeFunction13 passes in its own frame.
     */
    private final Frame frame;
    
    public LambdaFunction8 (final Frame frame) {
        
        this.frame = frame;
    }
    
    /**
     * Reports AnyType as this function's declared type.
     */
    public Type R() {
        
        return AnyType$.MODULE$;
    }
    
    public Value doExecute (final Value month, final EvaluationContext ctx) {
        
        // Materialized once so both comparisons read the same evaluated value. The ||
        // short-circuits: for month 0 the <= test is true and the > 12 test is skipped, month 13
        // fails the first test and passes the second, and month 12 gives false.
        final Value materializedMonth = month.materialize(ctx);
        
        // true when the month is <= 0 or > 12
        return CompiledControlFlow$.MODULE$.boxBoolean(
                CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("<=", materializedMonth, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx) || CompiledControlFlow$.MODULE$.coerceToBoolean(
                    CompiledOperatorDispatch$.MODULE$.executeBinary(">", materializedMonth, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("12")), ctx), ctx));
    }
}
