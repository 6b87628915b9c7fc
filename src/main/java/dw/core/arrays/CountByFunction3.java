/*
 * Reduces an array with a lambda built around the given function, using the reduce function at
 * frame slot (0, 21). A flag function at frame slot (0, 56) picks the path. When the flag is true,
 * an empty array yields 0 directly and a non-empty one is reduced with LambdaFunction4. Otherwise
 * defaultLhs reduces with LambdaFunction5 inside an error handler, and any null it returns becomes
 * 0.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class CountByFunction3 extends AbstractBinaryFunctionValue implements FrameAware {
   /**
    * Frame giving access to the flag and reduce functions; the lambdas receive it too.
    */
   private final Frame frame;

   public CountByFunction3(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return ArrayType$.MODULE$;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value array, Value function, EvaluationContext ctx) {
      // Materialized once so both lambda constructors receive the materialized function value.
      function = function.materialize(ctx);
      Value result;
      // The flag is produced by calling a zero-argument function from the parent frame on every
      // execution, and its result is evaluated as an if condition.
      if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(0, 56), 232, 9, "dw::core::Arrays", "isDefaultOperatorDisabledExceptionHandling", ctx), ctx)) {
         // An empty array short-circuits to 0 without calling reduce; for example [] gives 0,
         // while [x] is passed to reduce with LambdaFunction4.
         result = CompiledPatternMatch$.MODULE$.matchesEmptyArray(array, ctx) ? NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")) : CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 21), array, new LambdaFunction4(this.frame, function), 236, 11, "dw::core::Arrays", "reduce", ctx);
      } else {
         // A null result from defaultLhs, whether from a handled error or returned by reduce
         // itself, becomes 0 here.
         Value fallback = this.defaultLhs(array, function, ctx);
         result = !CompiledControlFlow$.MODULE$.isNull(fallback, ctx) ? fallback : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
      }

      return result;
   }

   /**
    * Runs reduce with LambdaFunction5 and turns only the six listed exception types into null, and
    * only when shouldFallbackOnDefault accepts the error.
    */
   private Value defaultLhs(Value array, Value function, EvaluationContext ctx) {
      try {
         Value result;
         try {
            result = CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 21), array, new LambdaFunction5(this.frame, function), 243, 8, "dw::core::Arrays", "reduce", ctx);
         } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            Throwable error = e;
            // When the context rejects the fallback, the original exception is rethrown unchanged
            // instead of producing null.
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

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
