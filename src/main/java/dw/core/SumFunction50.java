/*
 * A one-argument function for Array input that totals it through a reduce function from frame slot
 * 21 and coerces the total to Number. A no-argument check from slot 56 picks the path. When it
 * passes, an empty array yields 0 directly and other arrays are reduced with LambdaFunction51.
 * When it fails, the array is reduced with LambdaFunction52 inside defaultLhs, where selected
 * runtime exceptions can become null, and a null result falls back to 0 before the coercion.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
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
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class SumFunction50 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Frame holding the slot 21 and 56 functions. The same frame is passed to every lambda created
    * here.
    */
   private final Frame frame;

   public SumFunction50(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return ArrayType$.MODULE$;
   }

   public Value doExecute(Value value, EvaluationContext ctx) {
      Value result;
      // The slot-56 check is called on every invocation, before the input is looked at.
      if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(56), 4875, 7, "dw::Core", "isDefaultOperatorDisabledExceptionHandling", ctx), ctx)) {
         Value input = value;
         // The empty-array test comes first, so [] gives 0 without calling reduce. Any other
         // input, such as [1, 2, 3], goes to reduce with LambdaFunction51, and that result is
         // coerced to Number. Exceptions are not caught on this path.
         result = CompiledPatternMatch$.MODULE$.matchesEmptyArray(input, ctx) ? NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")) : CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(21), input, new LambdaFunction51(this.frame), 4878, 16, "dw::Core", "reduce", ctx), TypeValue$.MODULE$.apply(NumberType$.MODULE$), ctx);
      } else {
         // A null result here means either the reduce itself returned null or a caught exception
         // was turned into null.
         Value lhs = this.defaultLhs(value, ctx);
         // A null lhs is replaced by 0 before the coercion, so the fallback path yields 0 rather
         // than null.
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("as", !CompiledControlFlow$.MODULE$.isNull(lhs, ctx) ? lhs : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), TypeValue$.MODULE$.apply(NumberType$.MODULE$), ctx);
      }

      return result;
   }

   /**
    * This path has no empty-array shortcut, so [] is handed to reduce with LambdaFunction52.
    */
   private Value defaultLhs(Value input, EvaluationContext ctx) {
      try {
         try {
            return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(21), input, new LambdaFunction52(this.frame), 4881, 7, "dw::Core", "reduce", ctx);
         } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            Throwable ex = e;
            // Only the six listed exception types reach this test. shouldFallbackOnDefault decides
            // from the exception and the context whether to return null or rethrow.
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, ctx)) {
               return NullValue$.MODULE$;
            } else {
               throw ex;
            }
         }
      } catch (Throwable thrown) {
         // Anything thrown in the inner block, including types not in the list, ends up here and
         // leaves through rethrow unchanged, so no throws clause is needed.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the throw rethrow(...) call site T is inferred as RuntimeException, so the unchecked
      // cast lets checked exceptions pass unchanged. The return type only exists so callers can
      // write a throw statement.
      throw (T) thrown;
   }
}
