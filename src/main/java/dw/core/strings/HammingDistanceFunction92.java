package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Distance between two strings of the same size. When the sizes differ, the result is null rather
 * than a number.
 */
public class HammingDistanceFunction92 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public HammingDistanceFunction92(Frame frame ) {
    this.frame = frame;
  }



  /**
   * This is the expected type for an input value, it will be used for type checking
   */
  @Override()
  public Type L() {
    return StringType$.MODULE$;
  }

  /**
   * This is the expected type for a second input value, it will be used for type checking
   */
  @Override()
  public Type R() {
    return StringType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value other, final EvaluationContext ctx) {
    // Both inputs are materialized once, because each is read more than once: for the size test
    // and again in the reduction.
    final Value materializedText = text.materialize(ctx);
    final Value materializedOther = other.materialize(ctx);
    // The accumulator holding the second string is built before the size check, but it is used
    // only when the sizes match.
    final AccumulatorFunction93 accumulator = new AccumulatorFunction93(frame, materializedOther);
    // Only equal sizes reach the reduction. For example, "abc" with "abd" is reduced, while "ab"
    // with "abc" gives null.
    return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledCallSite$.MODULE$.call1(((FunctionValue) this.frame.variableAt(0, 66)), materializedText, 2678, 9, "dw::core::Strings", "sizeOf", ctx), CompiledCallSite$.MODULE$.call1(((FunctionValue) this.frame.variableAt(0, 66)), materializedOther, 2678, 22, "dw::core::Strings", "sizeOf", ctx), ctx), ctx) ? reduceDistance(materializedText, materializedOther, ctx, accumulator) : NullValue$.MODULE$;
  }

  /**
   * Selects "result" of the reduction, or null when the selection fails
   */
  private Value reduceDistance(final Value materializedText, final Value materializedOther, final EvaluationContext ctx, final Value accumulator) {
    try {
      // reduce walks the first string, and the "result" field of its final accumulator is
      // returned. A missing field gives null.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 21)), materializedText, new LambdaFunction94(frame, accumulator), 2679, 10, "dw::core::Strings", "reduce", ctx), NameValue$.MODULE$.apply("result"), ctx);
    } catch (InvalidSelectionException e) {
      {
        return NullValue$.MODULE$;
      }
    }
  }
}
