package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UpdateFunction13 extends AbstractBinaryFunctionValue implements FrameAware {

       /**
        * Frame read by slot index on each call; slots 0 and 25 must hold function values or the
        * casts in doExecute fail.
        */
       private final Frame frame;

       public UpdateFunction13(Frame frame) {
                     this.frame = frame;
       }

       public Type L() {
                     return ArrayType$.MODULE$;
       }

       public Type R() {
                     return StringType$.MODULE$;
       }
      /**
       * Runs the function in slot 25 on the field first, then passes the array and that result to
       * the function in slot 0; the trailing numbers and names go to each call site as given.
       */
      public Value doExecute(final Value array,final Value field,final EvaluationContext ctx) {
                           return CompiledCallSite$.MODULE$.call2(((FunctionValue)this.frame.variableAt(0)),array,CompiledCallSite$.MODULE$.call1(((FunctionValue)this.frame.variableAt(25)),field,562,22,"dw::util::Values","field",ctx),562,3,"dw::util::Values","update",ctx);
      }
}
