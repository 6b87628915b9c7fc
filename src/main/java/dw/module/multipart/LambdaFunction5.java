/*
 * Maps one range element to a random character. The element and its index are ignored; only the
 * alphabet and its size, captured at construction, affect the result.
 */
package dw.module.multipart;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction5 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   /**
    * Text that characters are picked from, shared by all invocations created in one boundary call.
    */
   private final Value alphabet;
   /**
    * Precomputed size of alphabet, used to scale the random value into a valid index range.
    */
   private final Value alphabetSize;

   public LambdaFunction5(Frame frame, Value alphabet, Value alphabetSize) {
      this.frame = frame;
      this.alphabet = alphabet;
      this.alphabetSize = alphabetSize;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value item, Value index, EvaluationContext ctx) {
      return this.pickChar(item, index, ctx);
   }

   // Selects the alphabet character at floor(random() * alphabetSize).
   private Value pickChar(Value item, Value index, EvaluationContext context) {
      try {
         // Example: if random returns 0.5 and alphabetSize is 64, the product is 32.0 and floor
         // gives 32. The Dynamic Selector then picks index 32 of the alphabet, which is u. If the
         // selection throws InvalidSelectionException, the character is null instead of an error.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", this.alphabet, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 37), CompiledOperatorDispatch$.MODULE$.executeBinary("*", CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(0, 127), 669, 40, "dw::module::Multipart", "random", context), this.alphabetSize, context), 669, 34, "dw::module::Multipart", "floor", context), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
