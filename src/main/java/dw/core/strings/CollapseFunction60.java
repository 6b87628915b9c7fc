/*
 * Reduces a string with a lambda built around a fresh accumulate helper, then joins the
 * reduction's result field with a one-element array holding its current field. The reducer and the
 * ++ function are both read from the frame, so the frame given to the constructor must hold them
 * at those slots. If either field cannot be selected, null is used instead of an error.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class CollapseFunction60 extends AbstractUnaryFunctionValue implements FrameAware {

  /**
   * Enclosing frame; it supplies the reduce and ++ functions and is handed to both helper objects
   * built on each call.
   */
  private final Frame frame;

  public CollapseFunction60(Frame frame ) {
    this.frame = frame;
  }



  /**
   * This is the expected type for the input value, it will be used for type checking
   */
  @Override()
  public Type R() {
    return StringType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value input, final EvaluationContext ctx) {
    // Built new on every call and shared only with the lambda passed to reduce.
    final AccumulateFunction61 accumulate = new AccumulateFunction61(frame);
    final Value reduction = CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 21)), input, new LambdaFunction62(frame, accumulate), 2101, 24, "dw::core::Strings", "reduce", ctx);
    // The result field is selected before the current field; current is wrapped in a one-element
    // array and passed to ++ as its second operand.
    return CompiledCallSite$.MODULE$.call2(((FunctionValue) this.frame.variableAt(0, 53)), selectResult(input, ctx, accumulate, reduction), CompiledCollections$.MODULE$.arrayOf(new Value[]{selectCurrent(input, ctx, accumulate, reduction)}), 2103, 5, "dw::core::Strings", "++", ctx);
  }

  /**
   * Selects "result", or null when the selection fails
   */
  private Value selectResult(final Value input, final EvaluationContext ctx, final Value accumulate, final Value reduction) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", reduction, NameValue$.MODULE$.apply("result"), ctx);
    } catch (InvalidSelectionException e) {
      {
        // A missing result field gives ++ a null first operand instead of failing the call.
        return NullValue$.MODULE$;
      }
    }
  }

  /**
   * Selects "current", or null when the selection fails
   */
  private Value selectCurrent(final Value input, final EvaluationContext ctx, final Value accumulate, final Value reduction) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", reduction, NameValue$.MODULE$.apply("current"), ctx);
    } catch (InvalidSelectionException e) {
      {
        // A missing current field becomes the single null element of the array.
        return NullValue$.MODULE$;
      }
    }
  }
}
