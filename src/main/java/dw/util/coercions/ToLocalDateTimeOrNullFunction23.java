/*
 * Builds a function that takes a string and an array of formatters and yields either the result
 * field of a guarded call or null. doExecute materializes both arguments and passes them to
 * nullSafe. nullSafe calls the function in frame slot (1, 12), recorded as try, with a
 * LambdaFunction24 built from the frame and both arguments, then selects result from the returned
 * value.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ToLocalDateTimeOrNullFunction23 extends AbstractBinaryFunctionValue implements FrameAware 
{

    /**
     * The frame is captured at construction. It is the source of the called function and is also
     * handed to the lambda.
     */
    private final Frame frame;

    public  ToLocalDateTimeOrNullFunction23 (Frame frame) 
    {
        this.frame = frame;
    }

    
    @Override
    public  Type L ()
    {
        return StringType$.MODULE$;
    }


    @Override
    public  Type R ()
    {
        return ArrayType$.MODULE$;
    }


    private  Value nullSafe (Value str, Value formatters, EvaluationContext evaluationContext)
    {
        try 
        {
            // A returned value without a selectable result field raises InvalidSelectionException,
            // which becomes null below. Other exceptions are not caught.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", (CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction24(frame, str, formatters), 1033, 94, "dw::util::Coercions", "try", evaluationContext)), NameValue$.MODULE$.apply("result"), evaluationContext);
        }
        catch (InvalidSelectionException e) 
        {
            return NullValue$.MODULE$;
        }
    }


    @Override
    public  Value doExecute (Value str, Value formatters, EvaluationContext evaluationContext)
    {
        // Both arguments are materialized before the guarded call, so the lambda is built from
        // evaluated values.
        str = str.materialize(evaluationContext);
        formatters = formatters.materialize(evaluationContext);
        return this.nullSafe(str, formatters, evaluationContext);
    }

}
