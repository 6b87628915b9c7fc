/*
 * Hands its argument, together with a new element-appending reducer built on the same frame, to
 * the function at frame position (0, 21), labeled reduce. The reducer supplies its own empty-array
 * default for the accumulator, so the fold can start without a seed value here.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToArrayFunction6 extends AbstractUnaryFunctionValue implements FrameAware {

     private final Frame frame;

    public ToArrayFunction6(Frame frame) {
         
          this.frame = frame;
           
    }

    @Override
    public Type  R() { return StringType$.MODULE$;}

    public Value doExecute(Value array, EvaluationContext ctx) {
          // A new reducer is created on every call. It holds only the frame, so no state carries
          // over between calls.
          return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 21), array, new LambdaFunction7(frame),435,59,"dw::util::Coercions","reduce",ctx);
    }

}
