/*
 * Returns the first entry of what the function in frame slot 10, labelled find, gives for the
 * items and value, or -1 when there is none. nullSafe performs the call and the index-0 selection,
 * defaultLhs wraps it to turn the listed runtime errors into null when the context allows, and
 * doExecute maps that null to -1. For example, a find result of [3, 7] yields 3, while a null at
 * any stage ends as -1.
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
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class IndexOfFunction81 extends AbstractBinaryFunctionValue implements FrameAware {

  /**
   * Frame whose slot 10 supplies the find function.
   */
  private final Frame frame;

  public IndexOfFunction81(Frame frame) {
    this.frame = frame;
  }

  public Type L() {
    return ArrayType$.MODULE$;
  }

  public Type R() {
    return AnyType$.MODULE$;
  }

  public Value doExecute(Value items, Value value, EvaluationContext evaluationContext) {
    // A null here comes from a failed selection, a permitted fallback, or a null first entry.
    Value index = defaultLhs(items, value, evaluationContext);
    // Not found defaults to -1
    if (!CompiledControlFlow$.MODULE$.isNull(index, evaluationContext)) {
      return index;
    } else {
      return NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1"));
    }
  }

  private Value defaultLhs(Value items, Value value, EvaluationContext evaluationContext) {
    try {
      return nullSafe(items, value, evaluationContext);
    } catch(UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
      // Only when the context reports that fallback applies is the error swallowed; otherwise it
      // propagates unchanged.
      if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, evaluationContext)) {
        return NullValue$.MODULE$;
      } else {
        throw e;
      }
    }
  }

  private Value nullSafe(Value items, Value value, EvaluationContext evaluationContext) {
    try {
      // Index 0 is applied with the dynamic selector, so only the first entry of the find result
      // is kept.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call2(((FunctionValue) frame.variableAt(10)), items, value, 7320, 6, "dw::Core", "find", evaluationContext), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), evaluationContext);
    } catch (InvalidSelectionException e) {
      // A failed selection becomes null here, which doExecute later turns into -1.
      return NullValue$.MODULE$;
    }
  }
}
