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

/**
 * String overload of substringAfterLast. Only the last match of separator is used.
 */
public class SubstringAfterLastFunction26 extends AbstractBinaryFunctionValue implements FrameAware {
  /** Declared fields **/
  private final Frame frame;


	public SubstringAfterLastFunction26(Frame frame) {
		/** Assign declared fields **/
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

	/**
	 * Returns the part of text after the last occurrence of separator, or "" when separator is
	 * empty or not found
	 **/
	@Override
	public Value doExecute(Value text, Value separator, EvaluationContext ctx) {
		final Value materializedText = text.materialize(ctx);
		final Value materializedSeparator = separator.materialize(ctx);
		// This holds the start index of the last match, or null when there is none. It is computed
		// before the empty-separator test and is ignored when that test is true.
		final Value lastIndex = nullSafeFind(materializedText, materializedSeparator, ctx);
		Value result;
		// An empty separator gives "" without the match index ever being used.
		if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 31), materializedSeparator, 1041, 8, "dw::core::Strings", "isEmpty", ctx), ctx)) {
    result = StringValue$.MODULE$.apply("");
		} else {
      Value matchResult;
    Value index = lastIndex;
    // When there is no match, the result is "".
    if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NullType$.MODULE$), ctx)) {
      matchResult = StringValue$.MODULE$.apply("");
    } else if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NumberType$.MODULE$), ctx)) {
      // For example, text "a-b-c" and separator "-" give find = [1, 3], so lastIndex = 3. The
      // selection then runs from 3 + 1 = 4 to -1, which gives "c".
      final Value substring = withDefault(materializedText, materializedSeparator, ctx, index);
      // A selection that fails, or that falls back to null, becomes "", so this overload never
      // returns null.
      matchResult = !CompiledControlFlow$.MODULE$.isNull(substring, ctx) ? substring : StringValue$.MODULE$.apply("");
    } else {
      // An index that is neither null nor a number fails the match. The error is rethrown
      // undeclared through sneakyThrow.
      throw sneakyThrow(CompiledPatternMatch$.MODULE$.noMatchFound(index, ctx));
    }
    result = matchResult;
		}
		return result;
	}
  /**
   * Evaluates the selection, yielding null when the error allows falling back to the default
   **/
  private Value withDefault(Value text, Value separator, EvaluationContext ctx, Value lastIndex) {
    try {
		  return nullSafeFrom(text, separator, ctx, lastIndex);
    } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException ex) {
      if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, ctx)) {
        return NullValue$.MODULE$;
      } else {
        throw ex;
      }
    }
  }

  /**
   * Selects find(text, separator)[-1], yielding null on an invalid selection
   **/
  private Value nullSafeFind(Value text, Value separator, EvaluationContext ctx) {
    try {
      // Selecting [-1] on an empty find result is an invalid selection, so "not found" comes back
      // as null.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 10), text, separator, 1039, 18, "dw::core::Strings", "find", ctx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), ctx);
    } catch (InvalidSelectionException ex) {
      return NullValue$.MODULE$;
    }
  }
  /**
   * Selects text[lastIndex + sizeOf(separator) to -1], yielding null on an invalid selection
   **/
  private Value nullSafeFrom(Value text, Value separator, EvaluationContext ctx, Value lastIndex) {
    try {
      // The start is the match index plus sizeOf(separator), and -1 runs the range to the last
      // character.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", text, CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), CompiledOperatorDispatch$.MODULE$.executeBinary("+", lastIndex, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 66), separator, 1047, 30, "dw::core::Strings", "sizeOf", ctx), ctx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), 1047, 22, "dw::core::Strings", "to", ctx), ctx);
    } catch (InvalidSelectionException ex) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Throws the given throwable without declaring it
   **/
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
