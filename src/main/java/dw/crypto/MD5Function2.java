/*
 * Returns the MD5 digest of a binary message as text. It passes the message and the literal MD5 to
 * the frame function labelled hashWith, then runs the result through the functions labelled toHex
 * and lower.
 */
package dw.crypto;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class MD5Function2 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public MD5Function2(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return BinaryType$.MODULE$;
   }

   public Value doExecute(Value message, EvaluationContext ctx) {
      // The algorithm name is a fixed literal rather than a parameter, so this call always asks
      // hashWith for MD5. The nesting runs hashWith first, toHex second and lower last.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 43), CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(1, 11), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(2), message, StringValue$.MODULE$.apply("MD5"), 233, 31, "dw::Crypto", "hashWith", ctx), 233, 5, "dw::Crypto", "toHex", ctx), 232, 3, "dw::Crypto", "lower", ctx);
   }
}
