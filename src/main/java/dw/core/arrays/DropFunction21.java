/*
 * Removes leading elements from an array through a range selection. A count of zero or less
 * returns the array unchanged. Otherwise nullSafe builds a selector by calling the frame function
 * at (0, 16) with count and -1, and applies it to the array; defaultLhs maps accepted failures to
 * null, and doExecute turns any null into an empty array. For a count of 2 that call receives the
 * bounds 2 and -1.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class DropFunction21 extends AbstractBinaryFunctionValue implements FrameAware {
   /**
    * Frame supplying the function that builds the selector from count and -1.
    */
   private final Frame frame;

   public DropFunction21(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return ArrayType$.MODULE$;
   }

   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value array, Value count, EvaluationContext ctx) {
      Value result;
      // Materialized because count is read twice, first by the comparison and then by the selector
      // call.
      count = count.materialize(ctx);
      // A count of zero or less, for example 0 or -3, returns the input array itself and performs
      // no selection.
      if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("<=", count, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx)) {
         result = array;
      } else {
         Value fallback = this.defaultLhs(array, count, ctx);
         // Null from defaultLhs, caused by a failed selection or a handled error, becomes an empty
         // array rather than null.
         result = !CompiledControlFlow$.MODULE$.isNull(fallback, ctx) ? fallback : CompiledCollections$.MODULE$.arrayOf(new Value[0]);
      }

      return result;
   }

   /**
    * Wraps nullSafe; only the six listed exception types can become null, and only when
    * shouldFallbackOnDefault approves, otherwise the exception is rethrown.
    */
   private Value defaultLhs(Value array, Value count, EvaluationContext ctx) {
      try {
         Value result;
         try {
            result = this.nullSafe(array, count, ctx);
         } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            Throwable error = e;
            if (!CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(error, ctx)) {
               throw error;
            }

            result = NullValue$.MODULE$;
         }

         return result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Applies the dynamic selector operator to the array; InvalidSelectionException is caught here
    * and gives null without any fallback check.
    */
   private Value nullSafe(Value array, Value count, EvaluationContext ctx) {
      Value result;
      try {
         // The selector is the result of calling the frame function with count and the literal -1.
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", array, CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), count, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), 832, 15, "dw::core::Arrays", "to", ctx), ctx);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
