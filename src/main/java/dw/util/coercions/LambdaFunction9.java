/*
 * Wraps a two-argument call that runs when this function is executed with no arguments. It looks
 * up the function in slot 30 of the captured frame, labeled toNumber, and passes it the captured
 * value and options unchanged.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction9 extends AbstractEmptyFunctionValue implements FrameAware {

     private final Frame frame;
     private final Value value;
     private final Value options;

    public LambdaFunction9(Frame frame, Value value, Value options) {
         
          this.frame = frame;
          
          this.value = value;
          
          this.options = options;
           
    }

    public Value doExecute(EvaluationContext ctx) {
          // The frame slot is read at execution time, so the callee is whatever the frame holds
          // then.
          return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(30), value, options,542,90,"dw::util::Coercions","toNumber",ctx);
    }

}
