/*
 * Strips one character from each end of a text that both starts and ends with the given affix; if
 * either end lacks the affix, the text comes back unchanged. A two-character wrapped text becomes
 * empty, and any longer one is sliced from index 1 to -2 through nullSafeSlice. If the slice is
 * null, or fails with an exception that shouldFallbackOnDefault approves, the original text is
 * returned instead.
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
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UnwrapFunction31 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Frame supplying the callees by slot: (0, 46) startsWith, (0, 59) endsWith, (0, 66) sizeOf and
   * (0, 16) the range builder, as named at each call.
   */
  private final Frame frame;

  public UnwrapFunction31(Frame frame) {
    this.frame = frame;
  }

  /**
   * Both parameters are declared String; UnwrapFunction32 declares Null for the text.
   */
  public Type L() {
    return StringType$.MODULE$;
  }

  public Type R() {
    return StringType$.MODULE$;
  }

  /**
   * Examples with affix "'": "'abc'" passes both checks and becomes "abc"; "''" has size 2 and
   * becomes ""; "'abc" fails endsWith and is returned as is.
   */
  public Value doExecute(Value text, Value affix, EvaluationContext ctx) {
    text = text.materialize(ctx);
    affix = affix.materialize(ctx);

    // The nested ternary is a short-circuit OR of not startsWith and not endsWith. A missing
    // prefix makes it true at once, and endsWith is only called when the text does start with the
    // affix. True means there is nothing to unwrap.
    return (
        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledControlFlow$.MODULE$.boxBoolean(
            !CompiledControlFlow$.MODULE$.coerceToBoolean(
                CompiledOperatorDispatch$.MODULE$.executeUnary(
                  "not",
                  CompiledCallSite$.MODULE$.call2(
                    (FunctionValue)this.frame.variableAt(0, 46),
                    text,
                    affix,
                    1166,
                    9,
                    "dw::core::Strings",
                    "startsWith",
                    ctx
                  ),
                  ctx
                ),
                ctx
              )
            ? CompiledControlFlow$.MODULE$.coerceToBoolean(
                    CompiledOperatorDispatch$.MODULE$.executeUnary(
                      "not",
                      CompiledCallSite$.MODULE$.call2(
                        (FunctionValue)this.frame.variableAt(0, 59),
                        text,
                        affix,
                        1166,
                        39,
                        "dw::core::Strings",
                        "endsWith",
                        ctx
                      ),
                      ctx
                    ),
                    ctx
                  )
                :
                  true
              ),
          ctx
        )
      ? text
     : 

        CompiledControlFlow$.MODULE$.evalIfCondition(
            CompiledOperatorDispatch$.MODULE$.executeBinary(
              "==",
              CompiledCallSite$.MODULE$.call1(
                (FunctionValue)this.frame.variableAt(0, 66),
                text,
                1168,
                13,
                "dw::core::Strings",
                "sizeOf",
                ctx
              ),
              NumberValue$.MODULE$.apply(Number$.MODULE$.apply("2")),
              ctx
            ),
          ctx
        )
        ? 
            StringValue$.MODULE$.apply("")
                   :
            orElse(guardedDefault(text, affix, ctx), text, ctx)
                
    );
  }

  /**
   * Returns the fallback, the untouched text in doExecute, when the slice result is null; non-null
   * results pass through.
   */
  private Value orElse(Value value, Value fallback, EvaluationContext context) {
    return !CompiledControlFlow$.MODULE$.isNull(value, context) ? value : fallback;
  }

  /**
   * Runs the slice under the shared fallback policy. Each listed exception becomes null only when
   * shouldFallbackOnDefault approves it for this context, and is rethrown otherwise; that null
   * then makes orElse return the original text.
   */
  private Value guardedDefault(Value text, Value affix, EvaluationContext context) {
    try {
      try {
        return nullSafeSlice(text, affix, context);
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
      // Other throwables, and those rethrown above, leave unchanged.
      throw rethrow(e);
    }
  }

  /**
   * Index 1 to -2 drops exactly one character at each end, so "'abc'" gives "abc"; an
   * InvalidSelectionException becomes null.
   */
  private Value nullSafeSlice(Value text, Value affix, EvaluationContext context) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary(
        "Dynamic Selector",
        text,
        CompiledCallSite$.MODULE$.call2(
          (FunctionValue)this.frame.variableAt(0, 16),
          NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")),
          NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-2")),
          1171,
          12,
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
