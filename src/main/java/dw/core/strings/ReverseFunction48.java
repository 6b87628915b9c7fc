/*
 * Selects the string argument with the range -1 to 0 and returns the result, or an empty string
 * when the selection yields null. doExecute calls withDefault, which calls nullSafe. nullSafe
 * turns an InvalidSelectionException into null. withDefault turns the listed runtime errors into
 * null only when the context allows a fallback to the default, and rethrows them otherwise. The
 * range function is read from the captured frame at slot (0, 16).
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ReverseFunction48 extends AbstractUnaryFunctionValue implements FrameAware {
  /** Declared fields **/
  private final Frame frame;


	/**
	 * Keeps the frame that supplies the range function on every call.
	 */
	public ReverseFunction48(Frame frame) {
		/** Assign declared fields **/
    this.frame = frame;
	}

	@Override
	public Type R() {
		// Declares String as the only argument type this overload accepts.
		return StringType$.MODULE$;
	}

	/**
	 * Selects text[-1 to 0], falling back to "" when the result is null
	 **/
	@Override
	public Value doExecute(Value text, EvaluationContext ctx) {
		// Null here covers both an invalid selection and an allowed fallback.
		final Value reversed = withDefault(text, ctx);
		// Null becomes the empty string, so this overload never returns null.
		return !CompiledControlFlow$.MODULE$.isNull(reversed, ctx) ? reversed : StringValue$.MODULE$.apply("");
	}

  /**
   * Evaluates the selection, yielding null when the error allows falling back to the default
   **/
  private Value withDefault(Value text, EvaluationContext ctx) {
    try {
		  return nullSafe(text, ctx);
    } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException ex) {
      // Errors the context does not allow to fall back propagate unchanged.
      if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, ctx)) {
        return NullValue$.MODULE$;
      } else {
        throw ex;
      }
    }
  }

  /**
   * Selects text[-1 to 0], yielding null on an invalid selection
   **/
  private Value nullSafe(Value text, EvaluationContext ctx) {
    try {
      // The range is built by the "to" call from -1 and 0, then applied to text through the dynamic
      // selector.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", text, CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), 1853, 42, "dw::core::Strings", "to", ctx), ctx);
    } catch (InvalidSelectionException ex) {
      // An invalid selection gives null, which doExecute then replaces with the empty string.
      return NullValue$.MODULE$;
    }
  }

}
