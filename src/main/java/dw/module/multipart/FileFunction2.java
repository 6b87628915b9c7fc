/*
 * Turns one part object into a file field by reading its name, path, mime and fileName entries and
 * forwarding them to the frame function labelled file. Each selection becomes null when it throws
 * InvalidSelectionException. The mime and fileName reads also fall back to null for six further
 * exception types when shouldFallbackOnDefault accepts the exception. A null mime then becomes
 * application/octet-stream and a null fileName becomes filename.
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

public class FileFunction2 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Frame whose slot 8 holds the file function; the slot is read on each call.
    */
   private final Frame frame;

   public FileFunction2(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(Value part, EvaluationContext ctx) {
      // Materializing once means the four selections below read the same evaluated value.
      part = part.materialize(ctx);
      FunctionValue fileFunction = (FunctionValue)this.frame.variableAt(8);
      // name and path get no default. If either selection throws InvalidSelectionException, file
      // receives null for it.
      Value name = this.selectName(part, ctx);
      Value path = this.selectPath(part, ctx);
      Value selected = this.mimeOrNull(part, ctx);
      Value defaulted;
      // Example: if the mime selection yields null, mime becomes application/octet-stream; if it
      // yields "image/png", that value is kept.
      if (CompiledControlFlow$.MODULE$.isNull(selected, ctx)) {
         defaulted = StringValue$.MODULE$.apply("application/octet-stream");
      } else {
         defaulted = selected;
      }

      // mime must be captured before the fileName branch reuses selected and defaulted.
      Value mime = defaulted;
      selected = this.fileNameOrNull(part, ctx);
      // Example: if the fileName selection yields null, the literal filename is passed; if it
      // yields "a.txt", that value is passed.
      if (CompiledControlFlow$.MODULE$.isNull(selected, ctx)) {
         defaulted = StringValue$.MODULE$.apply("filename");
      } else {
         defaulted = selected;
      }

      // The argument order name, path, mime, fileName must match file's parameters. Here defaulted
      // holds the resolved fileName.
      return CompiledCallSite$.MODULE$.call4(fileFunction, name, path, mime, defaulted, 442, 5, "dw::module::Multipart", "file", ctx);
   }

   /**
    * Reads the name entry with the Value Selector operator. Only InvalidSelectionException becomes
    * null; other failures propagate.
    */
   private Value selectName(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("name"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Reads the path entry, which file receives as its second argument. A failed selection yields
    * null.
    */
   private Value selectPath(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("path"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Each of the six listed exception types is turned into null only if shouldFallbackOnDefault
    * approves it for this context, and is rethrown unchanged otherwise. Other exceptions pass
    * through, and the outer Throwable catch rethrows as is. A null result is later defaulted to
    * application/octet-stream.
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
    * An InvalidSelectionException becomes null here first, so mimeOrNull only handles other
    * failures from the selector.
    */
   private Value selectMime(Value value, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("mime"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Applies the same fallback rules as mimeOrNull to the fileName selection. doExecute defaults a
    * null result to the literal filename.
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
