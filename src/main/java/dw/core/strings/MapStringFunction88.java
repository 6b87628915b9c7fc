/*
 * Folds a string and extracts one field of the folded value. doExecute builds an
 * AccumulatorFunction89 from the frame and the materialized mapper. reduceSafely wraps that
 * accumulator in a LambdaFunction90 and passes the text and the lambda to the function in frame
 * slot 21, called as reduce. It then returns the "result" field of what reduce produces. Per L()
 * and R(), the text is String-typed and the mapper is Function-typed.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MapStringFunction88 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public MapStringFunction88(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return StringType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value text, Value mapper, EvaluationContext ctx) {
      // The mapper is materialized once here, so the value captured by AccumulatorFunction89 is
      // already evaluated.
      mapper = mapper.materialize(ctx);
      return this.reduceSafely(text, mapper, ctx, new AccumulatorFunction89(this.frame, mapper));
   }

   // Reduces the text and selects "result"; a failed selection yields null
   private Value reduceSafely(Value text, Value mapper, EvaluationContext context, Value accumulator) {
      Value result;
      try {
         // Slot 21 is invoked under the name reduce, and the Value Selector then reads the key
         // "result" from whatever it returns.
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 21), text, new LambdaFunction90(this.frame, accumulator), 2625, 6, "dw::core::Strings", "reduce", context), NameValue$.MODULE$.apply("result"), context);
      } catch (InvalidSelectionException e) {
         // Only InvalidSelectionException is caught. Any other failure raised by reduce or the
         // selection propagates to the caller.
         result = NullValue$.MODULE$;
      }

      return result;
   }
}
