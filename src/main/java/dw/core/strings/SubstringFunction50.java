/*
 * Returns the part of a string from an inclusive start index up to an exclusive end index. A
 * negative start is retried through the function in frame slot 33 with start 0, and a start at or
 * past the end gives an empty string. Otherwise the range start to end-1 is selected. When that
 * selection fails or is null, the code selects from start to the last character instead, and a
 * remaining null becomes an empty string.
 */
package dw.core.strings;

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
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class SubstringFunction50 extends AbstractTernaryFunctionValue implements FrameAware {
  /**
   * Frame holding the callees by slot: 33 for the call used on a negative start, and (0, 16) for
   * the range builder called as to.
   */
  private final Frame frame;

  public SubstringFunction50(Frame frame) {
    this.frame = frame;
  }

  public Type First() {
    return StringType$.MODULE$;
  }

  public Type Second() {
    return NumberType$.MODULE$;
  }

  public Type Third() {
    return NumberType$.MODULE$;
  }

  /**
   * Examples: ("hello", 1, 3) selects 1 to 2 and gives "el"; ("hello", -2, 3) is passed to the
   * slot 33 function as ("hello", 0, 3); ("hello", 3, 3) gives "" because from >= to.
   */
  public Value doExecute(Value text, Value from, Value to, EvaluationContext ctx) {
    text = text.materialize(ctx);
    from = from.materialize(ctx);
    to = to.materialize(ctx);

    // The negative check comes first, so a start of -1 with an end of -5 goes to the slot 33
    // function as (text, 0, -5) instead of returning "" here.
    return (
        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledOperatorDispatch$.MODULE$.executeBinary("<", from, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx),
          ctx
        )
      ? CompiledCallSite$.MODULE$.call3(
        (FunctionValue)this.frame.variableAt(33),
        text,
        NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
        to,
        1909,
        9,
        "dw::core::Strings",
        "substring",
        ctx
      )

    : 

        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledOperatorDispatch$.MODULE$.executeBinary(">=", from, to, ctx),
          ctx
        )
        ? 
            StringValue$.MODULE$.apply("")
                   :
            orEmpty(guardedDefault(text, from, to, ctx), ctx)
                
    );
  }

  /**
   * Turns a null from the selection chain into an empty string, so the last branch of doExecute
   * yields a string instead of null.
   */
  private Value orEmpty(Value value, EvaluationContext context) {
    return !CompiledControlFlow$.MODULE$.isNull(value, context) ? value : StringValue$.MODULE$.apply("");
  }

  /**
   * Tries the exact range through guardedDefaultInner and, only if that comes back null, the open
   * tail from from to -1. The tail call sits inside this try, so its failures meet the same catch
   * list. A caught exception becomes null only if shouldFallbackOnDefault approves it for the
   * context, and is rethrown otherwise.
   */
  private Value guardedDefault(Value text, Value from, Value to, EvaluationContext context) {
    try {
      try {
        Value value = guardedDefaultInner(text, from, to, context);
        // If, say, "hello"[2 to 9] yields null, the tail 2 to -1 gives "llo" instead.
        return !CompiledControlFlow$.MODULE$.isNull(value, context) ? value : nullSafeSelectTail(text, from, to, context);
      } catch (UserException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (InvalidBase64ContentException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnknownAlgorithmException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (IllegalHMACArgumentException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnexpectedFunctionCallTypesException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnsupportedTypeCoercionException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      }
    } catch (Throwable e) {
      // Everything else, including exceptions rethrown by the branches above, leaves unchanged
      // through rethrow.
      throw rethrow(e);
    }
  }

  /**
   * Applies the same fallback policy to the exact-range selection alone, so an approved failure
   * returns null and lets guardedDefault try the tail.
   */
  private Value guardedDefaultInner(Value text, Value from, Value to, EvaluationContext context) {
    try {
      try {
        return nullSafeSelect(text, from, to, context);
      } catch (UserException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (InvalidBase64ContentException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnknownAlgorithmException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (IllegalHMACArgumentException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnexpectedFunctionCallTypesException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      } catch (UnsupportedTypeCoercionException ex) {
        if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, context)) {
          return NullValue$.MODULE$;
        } else {

          throw ex;

        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Builds from to to-1 with the range function and applies it to text with the dynamic selector.
   * The -1 turns the exclusive end into an inclusive one, so (1, 3) covers indexes 1 and 2. An
   * InvalidSelectionException becomes null for the caller's fallback.
   */
  private Value nullSafeSelect(Value text, Value from, Value to, EvaluationContext context) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary(
        "Dynamic Selector",
        text,
        CompiledCallSite$.MODULE$.call2(
          (FunctionValue)this.frame.variableAt(0, 16),
          from,
          CompiledOperatorDispatch$.MODULE$.executeBinary("-", to, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), context),
          1913,
          14,
          "dw::core::Strings",
          "to",
          context
        ),
        context
      );
    } catch (InvalidSelectionException ignore) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Same selection with the end fixed at -1, the last character, so from 2 on "hello" yields
   * "llo"; an InvalidSelectionException again becomes null.
   */
  private Value nullSafeSelectTail(Value text, Value from, Value to, EvaluationContext context) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary(
        "Dynamic Selector",
        text,
        CompiledCallSite$.MODULE$.call2(
          (FunctionValue)this.frame.variableAt(0, 16),
          from,
          NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")),
          1913,
          46,
          "dw::core::Strings",
          "to",
          context
        ),
        context
      );
    } catch (InvalidSelectionException ignore) {
      return NullValue$.MODULE$;
    }
  }

  // Rethrows any throwable unchecked, bypassing checked-exception declarations.
  private static <T extends Throwable> java.lang.RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }

}
