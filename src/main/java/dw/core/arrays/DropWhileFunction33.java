/*
 * Drops leading array elements while a predicate holds, by recursion. An empty array is returned
 * as it is; otherwise the head is passed to the function, and when that is true the tail and the
 * same function go to the function at frame slot 9, else the current array is returned whole. An
 * array that is neither empty nor head and tail raises a no-match error. If slot 9 resolves back
 * to this function and the predicate is x < 3, then [1,2,5,1] gives [5,1].
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class DropWhileFunction33 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public DropWhileFunction33(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return ArrayType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value array, Value function, EvaluationContext ctx) {
      try {
         // Both operands are materialized before the pattern tests and before the predicate is
         // applied.
         array = array.materialize(ctx);
         function = function.materialize(ctx);
         Value result;
         if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(array, ctx)) {
            result = array;
         } else if (CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(array, ctx)) {
            Value[] parts = CompiledPatternMatch$.MODULE$.decomposeArray(array, ctx);
            Value head = parts[0];
            Value tail = parts[1];
            Value remaining;
            // Only the head is tested at each step; elements after the first one that fails are
            // kept even if they would pass.
            if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue)function, head, 1179, 11, "dw::core::Arrays", "condition", ctx), ctx)) {
               remaining = CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(9), tail, function, 1180, 9, "dw::core::Arrays", "dropWhile", ctx);
            } else {
               // The current array is returned including the head that failed the test.
               remaining = array;
            }

            result = remaining;
         } else {
            throw CompiledPatternMatch$.MODULE$.noMatchFound(array, ctx);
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
