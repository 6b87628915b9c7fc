/*
 * Computes a keyed digest of a binary message as text. doExecute hands the message, key and
 * algorithm name to the frame function labelled HMACBinary. It then passes that result through the
 * functions labelled toHex and then lower. First and Second declare binary parameters and Third a
 * string one.
 */
package dw.crypto;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;

public class HMACWithFunction1 extends AbstractTernaryFunctionValue implements FrameAware {
   /**
    * Scope that the three functions are looked up in; the slots are read on every call rather than
    * cached.
    */
   private final Frame frame;

   public HMACWithFunction1(Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return BinaryType$.MODULE$;
   }

   public Type Second() {
      return BinaryType$.MODULE$;
   }

   public Type Third() {
      return StringType$.MODULE$;
   }

   public Option<ValueProvider> thirdDefaultValue() {
      // Supplies HmacSHA1 as the algorithm when a caller leaves out the third argument.
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("HmacSHA1")));
   }

   public Value doExecute(Value message, Value key, Value algorithm, EvaluationContext ctx) {
      // Evaluation runs inside out: HMACBinary receives the raw arguments, toHex receives only its
      // result, and lower receives the output of toHex.
      return CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 43), CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(1, 11), CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(7), message, key, algorithm, 192, 7, "dw::Crypto", "HMACBinary", ctx), 191, 5, "dw::Crypto", "toHex", ctx), 190, 3, "dw::Crypto", "lower", ctx);
   }
}
