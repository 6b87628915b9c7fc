/*
 * Joins the items of an array with a separator, choosing one of two strategies by the result of
 * the frame function at slot 56, called as isDefaultOperatorDisabledExceptionHandling. When that
 * result is true, the array is split by pattern matching and its tail is reduced starting from its
 * head with LambdaFunction61. Otherwise each item is mapped with LambdaFunction62 and the mapped
 * array is reduced with LambdaFunction63, inside a guard that can turn some failures into null. On
 * that second path a null outcome becomes the empty string.
 */
package dw.core;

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
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class JoinByFunction60 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public JoinByFunction60(final Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return ArrayType$.MODULE$;
   }

   public Type R() {
      return StringType$.MODULE$;
   }

   public Value doExecute(final Value items, final Value separator, final EvaluationContext ctx) {
      // The separator is materialized once so that both branches, and the lambdas built from it,
      // share one evaluated value.
      Value materializedSeparator = separator.materialize(ctx);
      Value result;
      if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(56), 5605, 7, "dw::Core", "isDefaultOperatorDisabledExceptionHandling", ctx), ctx)) {
         // [] -> "", [head ~ tail] -> tail reduced starting from head
         if (CompiledPatternMatch$.MODULE$.matchesEmptyArray(items, ctx)) {
            result = StringValue$.MODULE$.apply("");
         } else {
            // A value that is neither an empty array nor a head-and-tail array reaches here, and
            // noMatchFound builds the exception that is thrown.
            if (!CompiledPatternMatch$.MODULE$.matchesArrayHeadTail(items, ctx)) {
               throw CompiledPatternMatch$.MODULE$.noMatchFound(items, ctx);
            }

            Value[] parts = CompiledPatternMatch$.MODULE$.decomposeArray(items, ctx);
            Value head = parts[0];
            Value tail = parts[1];
            // The head is captured in the lambda, so the reduce over the tail starts from it; for
            // [a, b, c] the reduce walks [b, c] with a as the head.
            result = CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(21), tail, new LambdaFunction61(this.frame, materializedSeparator, head), 5609, 9, "dw::Core", "reduce", ctx);
         }
      } else {
         Value joined = this.defaultLhs(items, materializedSeparator, ctx);
         // Null can come from the fallback in defaultLhs or from the reduce itself, and both cases
         // become the empty string.
         if (CompiledControlFlow$.MODULE$.isNull(joined, ctx)) {
            result = StringValue$.MODULE$.apply("");
         } else {
            result = joined;
         }
      }

      return result;
   }

   private Value defaultLhs(final Value items, final Value separator, final EvaluationContext ctx) {
      try {
         // The reduce runs on the output of map, not on the raw items; both calls share one
         // call-site position.
         return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(21), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(55), items, new LambdaFunction62(this.frame), 5611, 5, "dw::Core", "map", ctx), new LambdaFunction63(this.frame, separator), 5611, 5, "dw::Core", "reduce", ctx);
      } catch (UnexpectedFunctionCallTypesException e) {
         // A call-type mismatch becomes null only when shouldFallbackOnDefault agrees for this
         // exception and context; otherwise it propagates.
         if (!CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, ctx)) {
            throw e;
         }

         return NullValue$.MODULE$;
      } catch (Throwable e) {
         // Only these five exception types may fall back to null, and again only when
         // shouldFallbackOnDefault allows it; every other throwable is rethrown unchanged.
         if (e instanceof UnsupportedTypeCoercionException || e instanceof UserException || e instanceof InvalidBase64ContentException || e instanceof UnknownAlgorithmException || e instanceof IllegalHMACArgumentException) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, ctx)) {
               return NullValue$.MODULE$;
            }
         }

         throw e;
      }
   }
}
