/*
 * Turns one part object into a form field by reading its name, value, mime and fileName entries
 * and forwarding them to the frame function labelled field. Each selection becomes null when it
 * throws InvalidSelectionException. The mime and fileName reads also fall back to null for six
 * further exception types, but only when shouldFallbackOnDefault accepts the exception for the
 * current context. A null mime or fileName is then replaced by an empty string before the call.
 */
package dw.module.multipart;

import org.mule.weave.v2.compiled.CompiledCallSite$;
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
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class FieldFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Frame whose slot 13 holds the field function; the slot is read on each call.
    */
   private final Frame frame;

   public FieldFunction1(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(Value part, EvaluationContext ctx) {
      // Materializing once up front means all four selectors below work on the same evaluated
      // value.
      part = part.materialize(ctx);
      FunctionValue fieldFunction = (FunctionValue)this.frame.variableAt(13);
      // name and content get no default. If either selection throws InvalidSelectionException,
      // field receives null in that position.
      Value name = this.selectName(part, ctx);
      Value content = this.selectValue(part, ctx);
      Value selected = this.mimeOrNull(part, ctx);
      Value defaulted;
      // Example: if the mime selection yields null, mime becomes an empty string; if it yields
      // "text/plain", that value passes through unchanged.
      if (CompiledControlFlow$.MODULE$.isNull(selected, ctx)) {
         defaulted = StringValue$.MODULE$.apply("");
      } else {
         defaulted = selected;
      }

      // mime must be captured here, because the fileName branch below overwrites both selected and
      // defaulted.
      Value mime = defaulted;
      selected = this.fileNameOrNull(part, ctx);
      if (CompiledControlFlow$.MODULE$.isNull(selected, ctx)) {
         defaulted = StringValue$.MODULE$.apply("");
      } else {
         defaulted = selected;
      }

      // The argument order name, content, mime, fileName must match field's parameters. At this
      // point defaulted holds the fileName result or an empty string.
      return CompiledCallSite$.MODULE$.call4(fieldFunction, name, content, mime, defaulted, 180, 5, "dw::module::Multipart", "field", ctx);
   }

   /**
    * Reads the name entry with the Value Selector operator. Only InvalidSelectionException is
    * turned into null; any other failure propagates.
    */
   private Value selectName(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("name"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Reads the value entry, which is passed to field as its content argument. A failed selection
    * yields null.
    */
   private Value selectValue(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("value"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Wraps the mime selection with a second level of fallback. Each of the six listed exception
    * types is turned into null only if shouldFallbackOnDefault approves it for this context;
    * otherwise it is rethrown unchanged. Exceptions of other types pass straight through. The
    * outer Throwable catch rethrows whatever reaches it as is.
    */
   private Value mimeOrNull(Value value, EvaluationContext context) {
      try {
         try {
            return this.selectMime(value, context);
         } catch (UnexpectedFunctionCallTypesException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UnsupportedTypeCoercionException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UserException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (InvalidBase64ContentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UnknownAlgorithmException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (IllegalHMACArgumentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   /**
    * An InvalidSelectionException becomes null here, so the handlers in mimeOrNull only see other
    * failures raised by the selector.
    */
   private Value selectMime(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("mime"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Applies the same fallback rules as mimeOrNull to the fileName selection. doExecute later
    * replaces a null result with an empty string.
    */
   private Value fileNameOrNull(Value value, EvaluationContext context) {
      try {
         try {
            return this.selectFileName(value, context);
         } catch (UnexpectedFunctionCallTypesException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UnsupportedTypeCoercionException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UserException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (InvalidBase64ContentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (UnknownAlgorithmException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         } catch (IllegalHMACArgumentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
               return NullValue$.MODULE$;
            } else {
               throw e;
            }
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   /**
    * Reads the fileName entry. A failed selection yields null rather than an error.
    */
   private Value selectFileName(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("fileName"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
