package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Takes a string and a number, selects from the string by that number, and hands the selected
 * value to the function in frame slot 101, reported as charCode.
 */
public class CharCodeAtFunction2 extends AbstractBinaryFunctionValue implements FrameAware {

  private final Frame frame;

  public CharCodeAtFunction2(Frame frame ) {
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
    return NumberType$.MODULE$;
  }

  /**
   * Here is where we do the invocation code
   */
  @Override()
  public Value doExecute(final Value text, final Value index, final EvaluationContext ctx) {
    // The selection runs before the call, so a failed selection throws and charCode is never
    // reached.
    return CompiledCallSite$.MODULE$.call1(((FunctionValue) this.frame.variableAt(101)), dynamicSelect(text, index, ctx), 98, 3, "dw::core::Strings", "charCode", ctx);
  }

  /**
   * On a failed selection, rethrows the reason of the failure unchecked
   */
  private Value dynamicSelect(final Value self, final Value selector, final EvaluationContext ctx) {
    try {
      try {
        return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", self, selector, ctx);
      } catch (InvalidSelectionException reason) {
        // Throws the underlying reason, so callers see the cause rather than the selection
        // exception that wrapped it.
        throw reason.reason();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Throws any throwable without declaring it
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at runtime, so the original throwable propagates as is
    // without a throws clause.
    throw (T) thrown;
  }
}
