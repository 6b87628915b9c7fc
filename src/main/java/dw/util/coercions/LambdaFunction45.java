/*
 * Wraps a two-argument call. When executed, it looks up the function in slot 8 of the captured
 * frame and passes it the captured value and options, with no field selection.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction45 extends AbstractEmptyFunctionValue implements FrameAware {

     private final Frame frame;
     private final Value value;
     private final Value options;

    public LambdaFunction45(Frame frame, Value value, Value options) {
         
          this.frame = frame;
          
          this.value = value;
          
          this.options = options;
           
    }

    public Value doExecute(EvaluationContext ctx) {
          // Options go to the callee whole, unlike the three-argument variant, which splits them
          // into format and locale first.
          return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(8), value, options,1473,38,"dw::util::Coercions","toLocalTime",ctx);
    }

}
