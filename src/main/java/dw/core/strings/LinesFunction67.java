/*
 * Splits a string into lines. doExecute passes the input and a shared line-break regex to the
 * function held in frame slot 47, calls it under the name splitBy, and returns that call's result
 * unchanged.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.RegexValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LinesFunction67 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Supplies the function read from slot 47. It is fixed at construction.
    */
   private final Frame frame;
   /**
    * Alternatives are tried left to right, so "\r\n" matches as one break before the lone "\r"
    * branch can split it in two.
    */
   private static final RegexValue linesRegex = RegexValue$.MODULE$.apply("\\r\\n|\\r|\\n");

   public LinesFunction67(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value input, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 47), input, linesRegex, 2197, 41, "dw::core::Strings", "splitBy", ctx);
   }
}
