/*
 * Returns the part of a String text that precedes the first match of a String separator.
 * substringBeforeBody drives the flow. findIndex picks element 0 from the lookup result. That
 * index is then tested against Null, the literal 0 and Number, in that order, and only a nonzero
 * Number reaches safeSubstring, which wraps substringUpTo. Every Null outcome, whether from a
 * failed selection or from a fallback, ends as an empty string, while an index of any other type
 * raises the runtime's no-match error.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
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
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SubstringBeforeFunction20 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Holds the function values this class calls: slot 0,10 for the lookup in findIndex and slot
   * 0,16 for the bound built in substringUpTo; it is set once in the constructor.
   */
  private final Frame frame;

  public SubstringBeforeFunction20(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return StringType$.MODULE$;
  }

  @Override
  public Type R() {
    return StringType$.MODULE$;
  }

  @Override
  public Value doExecute(Value text, Value separator, EvaluationContext ctx) {
    try {
      return substringBeforeBody(text, separator, ctx);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private Value substringBeforeBody(Value text, Value separator, EvaluationContext ctx) {
    // Only the materialized text is handed on, to both findIndex and safeSubstring; the raw
    // argument is not used after this line.
    Value materializedText = text.materialize(ctx);
    Value index = findIndex(materializedText, separator, ctx);
    // findIndex yields Null when selecting element 0 throws InvalidSelectionException, and that
    // case returns an empty string.
    if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NullType$.MODULE$), ctx)) {
      return StringValue$.MODULE$
          .apply("");
    }
    // Because this literal check comes before the Number branch, substringUpTo never receives 0
    // and so never computes 0 - 1 = -1 as its upper bound.
    if (CompiledPatternMatch$.MODULE$.matchesLiteral(index,
        NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
        ctx)) {
      return StringValue$.MODULE$
          .apply("");
    }
    // For index 4, safeSubstring selects text with the value built from 0 and 4 - 1 = 3; a Null
    // from it also maps to an empty string.
    if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NumberType$.MODULE$), ctx)) {
      Value substring = safeSubstring(materializedText, separator, ctx,
          index);
      return CompiledControlFlow$.MODULE$.isNull(substring, ctx)
          ? StringValue$.MODULE$.apply("")
          : substring;
    }
    // Reached only when the index is neither Null nor a Number, for example a String.
    throw CompiledPatternMatch$.MODULE$.noMatchFound(index, ctx);
  }

  /**
   * Calls the function in frame slot 0,10 (named find at its call site) with text and separator,
   * then selects element 0 of the result with the dynamic selector; a failed selection returns
   * Null instead of throwing.
   */
  private Value findIndex(Value text, Value separator, EvaluationContext ctx) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Dynamic Selector",
              CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
                      .variableAt(0, 10),
                  text,
                  separator, 830, 18, "dw::core::Strings", "find", ctx),
              NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
              ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * For each of the six listed exception types, the context decides whether to fall back. If it
   * does, Null is returned; otherwise the same exception is rethrown, and any other throwable
   * passes through unchanged.
   */
  private Value safeSubstring(Value text, Value separator, EvaluationContext ctx,
      Value index) {
    try {
      try {
        return substringUpTo(text, separator, ctx, index);
      } catch (UnexpectedFunctionCallTypesException unexpectedFunctionCallTypesException) {
        Throwable throwable = unexpectedFunctionCallTypesException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      } catch (UnsupportedTypeCoercionException unsupportedTypeCoercionException) {
        Throwable throwable = unsupportedTypeCoercionException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      } catch (UserException userException) {
        Throwable throwable = userException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      } catch (InvalidBase64ContentException invalidBase64ContentException) {
        Throwable throwable = invalidBase64ContentException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      } catch (UnknownAlgorithmException unknownAlgorithmException) {
        Throwable throwable = unknownAlgorithmException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      } catch (IllegalHMACArgumentException illegalHMACArgumentException) {
        Throwable throwable = illegalHMACArgumentException;
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
          return NullValue$.MODULE$;
        }
        throw rethrow(throwable);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Computes index - 1 with the runtime's minus operator and passes 0 and that value to the
   * function in frame slot 0,16 (named to). The result selects from text, so index 5 gives the
   * arguments 0 and 4.
   */
  private Value substringUpTo(Value text, Value separator, EvaluationContext ctx,
      Value index) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Dynamic Selector", text,
              CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
                      .variableAt(0, 16),
                  NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
                  CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                      index,
                      NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx),
                  836, 18, "dw::core::Strings", "to", ctx),
              ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
  }
}
