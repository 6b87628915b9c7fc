/*
 * Builds a function that matches an array of formatters against a string, one formatter at a time.
 * An empty array leads to a call to the function recorded as fail, carrying an error message. A
 * non-empty array has its head run through the function recorded as try, with the result field
 * pulled out by nullSafe. That value and a LambdaFunction45 over the remaining formatters then go
 * to the function recorded as onNull. The captured frame supplies all three functions.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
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
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

public class ToLocalTimeFunction43 extends AbstractBinaryFunctionValue implements FrameAware 
{

    /**
     * This captured frame provides the try, fail and onNull functions and is passed into each
     * lambda created here.
     */
    private final Frame frame;

    public  ToLocalTimeFunction43 (Frame frame) 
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


    /**
     * Reads the result field of maybeResult, the value the try call returned. A missing field
     * throws InvalidSelectionException, which is turned into null so that onNull gets null as its
     * first argument.
     */
    private  Value nullSafe (Value str, Value formatters, EvaluationContext evaluationContext, Value format, Value others, Value maybeResult)
    {
        try 
        {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", maybeResult, NameValue$.MODULE$.apply("result"), evaluationContext);
        }
        catch (InvalidSelectionException e) 
        {
            return NullValue$.MODULE$;
        }
    }


    @Override
    public  Value doExecute (Value str, Value formatters, EvaluationContext evaluationContext)
    {
        try 
        {
            Value result;
            matched: 
            {
                str = str.materialize(evaluationContext);
                // formatters is matched as passed, without materializing; only str is materialized
                // first.
                Value formats = formatters;
                Value head = null;
                Value others = null;
                // Example: for str "xyz" and an empty array, the message built from str coerced to
                // String and the two literals is "Could not find a valid formatter for 'xyz'".
                if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(formats, evaluationContext))
                {
                    // The value fail returns becomes the result. This path does not use the
                    // labelled break and reaches the return by leaving the block normally.
                    result = CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 44), (CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, (CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Could not find a valid formatter for '"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", str, TypeValue$.MODULE$.apply(StringType$.MODULE$), evaluationContext), 1469, 21, "dw::util::Coercions", "++", evaluationContext)), StringValue$.MODULE$.apply("'"), 1469, 21, "dw::util::Coercions", "++", evaluationContext)), 1469, 16, "dw::util::Coercions", "fail", evaluationContext);
                }
                else
                {
                    if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(formats, evaluationContext))
                    {
                        // Example: ["a", "b"] splits into head "a" and others ["b"]. A one-element
                        // array leaves others empty.
                        Value[] parts = CompiledPatternMatch$.MODULE$.decomposeArray(formats, evaluationContext);
                        head = parts[0];
                        others = parts[1];
                        Value maybeResult = (CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction44(frame, str, head), 1471, 52, "dw::util::Coercions", "try", evaluationContext));
                        Value headResult = nullSafe(str, formatters, evaluationContext, head, others, maybeResult);
                        // Only the head is tried eagerly. The remaining formatters travel inside
                        // LambdaFunction45, so whether and when they are used depends on onNull.
                        result = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 0), headResult, new LambdaFunction45(frame, str, others), 1473, 9, "dw::util::Coercions", "onNull", evaluationContext);
                        break matched;
                    }
                    
                    // Thrown only when formats is neither an empty array nor splittable into head
                    // and tail, for instance when it is not an array at all.
                    throw CompiledPatternMatch$.MODULE$.noMatchFound(formats, evaluationContext);
                }
            }
            

            return result;
        }
        catch (Throwable thrown) 
        {
            // Any throwable, the no-match error among them, is rethrown unchanged. The generic
            // helper lets checked exceptions pass through this undeclared method.
            throw rethrow(thrown);
        }
    }


    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
