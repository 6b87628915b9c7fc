/*
 * Turns one entry, given as value, key and index, into an object with key, value and attributes
 * fields. The attributes come from the all-attribute selector applied to the key, under two
 * guards. First, an invalid selection yields null; second, certain failures yield null when
 * shouldFallbackOnDefault allows it. A null result from either guard is then replaced by an empty
 * object. The index argument is never read.
 */
package dw.core;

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
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class LambdaFunction21 extends AbstractTernaryFunctionValue implements FrameAware {
   private final Frame frame;

   public LambdaFunction21(final Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return AnyType$.MODULE$;
   }

   public Type Second() {
      return AnyType$.MODULE$;
   }

   public Type Third() {
      return AnyType$.MODULE$;
   }

   // Builds {key: key, value: value, attributes: key.@ default {}}
   public Value doExecute(final Value value, final Value key, final Value index, final EvaluationContext ctx) {
      // The key is materialized once because it is read both by the attribute selector and as the
      // key field of the output.
      Value materializedKey = key.materialize(ctx);
      Value attributes = this.defaultLhs(value, materializedKey, index, ctx);
      // Calling objectOf with two empty arrays builds the empty object, so the attributes field of
      // the output is never null.
      Value attributesOrEmpty = CompiledControlFlow$.MODULE$.isNull(attributes, ctx) ? CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], ctx) : attributes;
      return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("key"), StringValue$.MODULE$.apply("value"), StringValue$.MODULE$.apply("attributes")}, new Value[]{materializedKey, value, attributesOrEmpty}, ctx);
   }

   /**
    * UnexpectedFunctionCallTypesException and the five listed types fall back to null only when
    * shouldFallbackOnDefault returns true for that exception and context; every other throwable is
    * rethrown.
    */
   private Value defaultLhs(final Value value, final Value key, final Value index, final EvaluationContext ctx) {
      try {
         return this.selectAllAttributes(value, key, index, ctx);
      } catch (UnexpectedFunctionCallTypesException e) {
         if (!CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, ctx)) {
            throw e;
         }

         return NullValue$.MODULE$;
      } catch (Throwable e) {
         if (e instanceof UnsupportedTypeCoercionException || e instanceof UserException || e instanceof InvalidBase64ContentException || e instanceof UnknownAlgorithmException || e instanceof IllegalHMACArgumentException) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, ctx)) {
               return NullValue$.MODULE$;
            }
         }

         throw e;
      }
   }

   /**
    * Only the key is read here, and an InvalidSelectionException from .@ becomes null before the
    * outer guard in defaultLhs sees it.
    */
   private Value selectAllAttributes(final Value value, final Value key, final Value index, final EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeUnary("All Attribute Selector (.@)", key, context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
