/*
 * Runs a format-list conversion of input without letting a selection failure escape. It builds an
 * object from frame, input and formats, passes it to the function labeled try at frame position
 * (1, 12), and returns the result field of what try returns. If that selection throws
 * InvalidSelectionException, the answer is null instead.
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

public class ToDateOrNullFunction29 extends AbstractBinaryFunctionValue implements FrameAware {

     private final Frame frame;

    public ToDateOrNullFunction29(Frame frame) {
         
          this.frame = frame;
           
    }

    @Override
    public Type  L() { return StringType$.MODULE$;}

    @Override
    public Type  R() { return ArrayType$.MODULE$;}

    public Value doExecute(Value input, Value formats, EvaluationContext ctx) {
        // Both arguments are materialized before being captured, so the object handed to try holds
        // evaluated values.
        input = input.materialize(ctx);
        formats = formats.materialize(ctx);
        return this.resultOrNull(input, formats, ctx);
    }

    /**
     * The try call sits inside the Java try block along with the selection. An
     * InvalidSelectionException thrown while the call itself runs therefore also becomes null, not
     * just one thrown during the selection.
     */
    private Value resultOrNull(Value input, Value formats, EvaluationContext context) {
       try {
             return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",CompiledCallSite$.MODULE$.call1((FunctionValue) frame.variableAt(1, 12), new LambdaFunction30(frame, input, formats),1198,76,"dw::util::Coercions","try",context),NameValue$.MODULE$.apply("result"), context);
    	} catch (InvalidSelectionException e) {
             return NullValue$.MODULE$;
    	}
    }

}
