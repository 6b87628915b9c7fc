/*
 * Works through an array of formats for input. An empty array ends in a call to the function
 * labeled fail, with a message that quotes input. A non-empty array is split into its first format
 * and the rest. The first format is tried through the function labeled try, using an object built
 * from frame, input and that format. The result field of what try returns goes to the function
 * labeled onNull, together with an object built from frame, input and the remaining formats.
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

public class ToDateTimeFunction18 extends AbstractBinaryFunctionValue implements FrameAware {

     private final Frame frame;

    public ToDateTimeFunction18(Frame frame) {
         
          this.frame = frame;
           
    }

    @Override
    public Type  L() { return StringType$.MODULE$;}

    @Override
    public Type  R() { return ArrayType$.MODULE$;}

    public Value doExecute(Value input, Value formatArray, EvaluationContext ctx) {
        // Input is materialized once, so the message and every attempt use the same fully
        // evaluated value.
        input = input.materialize(ctx);
        Value formats = formatArray, prefix, message, result;
        // Example: for input "abc" with formats [], the message becomes: Could not find a valid
        // formatter for 'abc'.
        if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(formats, ctx)) {
            prefix = StringValue$.MODULE$.apply("Could not find a valid formatter for '");
              // Input is coerced to String before concatenation so it can be quoted whatever its
              // type. The prefix ++ input step is the first of two appends.
              message = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, prefix, CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 759,21,"dw::util::Coercions","++",ctx);
              // The second append adds the closing quote. The full message is then passed as the
              // only argument to the function at frame position (1, 44), labeled fail.
              result = CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 44), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, message, StringValue$.MODULE$.apply("'"), 759,21,"dw::util::Coercions","++",ctx), 759,16,"dw::util::Coercions","fail",ctx);
        } else if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(formats, ctx)) {
            // Index 0 is taken as the format to try now, and index 1 as the remaining formats that
            // are handed on.
            Value[] decomposition = CompiledPatternMatch$.MODULE$.decomposeArray(formats, ctx);
            Value format = decomposition[0];
            Value tail = decomposition[1];
            Value tried = CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction19(frame, input, format),761,50,"dw::util::Coercions","try",ctx);
            // If selecting result from tried throws InvalidSelectionException, null is passed to
            // onNull in its place.
            result = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 0), this.selectResult(input, formatArray, ctx, format, tail, tried), new LambdaFunction20(frame, input, tail),763,9,"dw::util::Coercions","onNull",ctx);
        } else {
            // Reached when formats matches neither the empty pattern nor the head-tail pattern.
            // The pattern-match error is thrown instead of a result being returned.
            throw CompiledPatternMatch$.MODULE$.noMatchFound(formats, ctx);
        }
        return result;
    }

    // tried.result, or null when the selection fails
    private Value selectResult(Value input, Value formatArray, EvaluationContext ctx, Value format, Value tail, Value tried) {
    	try {
                 return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",tried,NameValue$.MODULE$.apply("result"), ctx);
    	} catch (InvalidSelectionException e) {
                 return NullValue$.MODULE$;
    	}
    }

}
