/*
 * Pairs two arrays element by element through recursion on head and tail. When both arrays are
 * non-empty it builds the pair [leftHead, rightHead] and prepends it to the result of calling the
 * function at frame slot 105 on the two tails. An empty left array, or an empty right array when
 * the left is non-empty, ends with an empty array; any other shape raises a no-match error. If
 * slot 105 resolves to this same function, [1,2,3] and [a,b] give [[1,a],[2,b]], so the output is
 * as long as the shorter input.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ZipFunction11 extends AbstractBinaryFunctionValue implements FrameAware {
   /**
    * Frame holding the function called on the two tails; it is set once at construction.
    */
   private final Frame frame;

   public ZipFunction11(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return ArrayType$.MODULE$;
   }

   public Type R() {
      return ArrayType$.MODULE$;
   }

   public Value doExecute(Value left, Value right, EvaluationContext ctx) {
      try {
         Value result;
         // The left array is tested first, so an empty left returns an empty array without the
         // right operand being examined at all.
         if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(left, ctx)) {
            Value[] leftParts = CompiledPatternMatch$.MODULE$.decomposeArray(left, ctx);
            Value leftHead = leftParts[0];
            Value leftTail = leftParts[1];
            Value zipped;
            if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(right, ctx)) {
               Value[] rightParts = CompiledPatternMatch$.MODULE$.decomposeArray(right, ctx);
               Value rightHead = rightParts[0];
               Value rightTail = rightParts[1];
               // headTailArray puts the two-element pair in front of whatever the tail call
               // returns.
               zipped = CompiledCollections$.MODULE$.headTailArray(CompiledCollections$.MODULE$.arrayOf(new Value[]{leftHead, rightHead}), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(105), leftTail, rightTail, 2188, 46, "dw::Core", "zip", ctx), ctx);
            } else {
               // Left is non-empty but right has no head: only an empty right is accepted and
               // gives an empty array; anything else is a match failure.
               if (!CompiledPatternMatch$.MODULE$.matchesEmptyArray(right, ctx)) {
                  throw CompiledPatternMatch$.MODULE$.noMatchFound(right, ctx);
               }

               zipped = CompiledCollections$.MODULE$.arrayOf(new Value[0]);
            }

            result = zipped;
         } else {
            if (!CompiledPatternMatch$.MODULE$.matchesEmptyArray(left, ctx)) {
               throw CompiledPatternMatch$.MODULE$.noMatchFound(left, ctx);
            }

            result = CompiledCollections$.MODULE$.arrayOf(new Value[0]);
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
