/*
 * Finds where one string last occurs in another. It calls the frame's find function (slot 10) and
 * picks the last entry of its result with index -1. doExecute drives the chain: nullSafe makes the
 * call and the selection, defaultLhs turns six listed error types into null when the context
 * allows a fallback, and doExecute turns any null outcome into -1. The frame is captured at
 * construction and is read again on every execution.
 */
package dw.core;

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
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LastIndexOfFunction85 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Frame that supplies the find function; nullSafe looks it up by slot each time rather than
   * holding a reference to it.
   */
  private final Frame frame;

  public LastIndexOfFunction85(Frame frame) {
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
  public Value doExecute(Value text, Value value, EvaluationContext ctx) {
    // Null here means the selection gave null, was rejected, or a listed error was swallowed.
    // Otherwise the selected value is returned as is: for example, a find result of [2, 9] selects
    // 9.
    Value index = this.defaultLhs(text, value, ctx);
    if(
        !CompiledControlFlow$.MODULE$.isNull(index, ctx) ) {
      return index; } else {
      return NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
    }
  }

  private Value defaultLhs(Value text, Value value, EvaluationContext ctx) {
    try {
      return this.nullSafe(text, value, ctx);
    } catch (Throwable thrown) {
      // Only these six exception types may fall back to null. Anything else, and any listed error
      // that the fallback check rejects, propagates unchanged through rethrow.
      if(thrown instanceof UnexpectedFunctionCallTypesException || thrown instanceof UnsupportedTypeCoercionException || thrown instanceof UserException || thrown instanceof InvalidBase64ContentException || thrown instanceof UnknownAlgorithmException || thrown instanceof IllegalHMACArgumentException) {
        if(CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(thrown, ctx)) {
          return NullValue$.MODULE$;
        } else {
          throw rethrow(thrown);
        }
      } else {
        throw rethrow(thrown);
      }

    }
  }

  private Value nullSafe(Value text, Value value, EvaluationContext ctx) {
    try {
      // The dynamic selector with index -1 picks the last element of find's result. The same -1
      // literal is what doExecute returns when nothing usable comes back.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call2(((FunctionValue)this.frame.variableAt(10)),text,value,7471,6,"dw::Core","find",ctx),NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")),ctx);
    } catch (InvalidSelectionException e) {
      return NullValue$.MODULE$;
    }
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so it cannot fail at runtime. The caller's throw keyword only tells
    // the compiler that the branch ends there.
    throw (T) thrown;
  }
}
