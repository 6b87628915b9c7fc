/*
 * Tests whether a number is even. The single argument and the literal 2 go to the frame function
 * at slot 26, which is called under the name mod. Its result is then compared to 0 with the ==
 * operator. Slot 26 must hold a function, because it is cast to FunctionValue on every call.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IsEvenFunction76 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public IsEvenFunction76(final Frame frame) {
      this.frame = frame;
   }

   /**
    * Declares the type of the one parameter as Number.
    */
   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(final Value number, final EvaluationContext ctx) {
      // Trace: if slot 26 yields the remainder, 7 gives 1 and 1 == 0 is false, while 8 gives 0 and
      // 0 == 0 is true.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(26), number, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("2")), 7056, 3, "dw::Core", "mod", ctx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx);
   }
}
