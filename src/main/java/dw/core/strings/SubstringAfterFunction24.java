/*
 * Returns the part of a string that follows the first occurrence of a separator, or an empty
 * string when there is none. doExecute materializes both arguments, and nullSafeFind then takes
 * the first index from the find function. A null index gives "". A number index goes through
 * withDefault and nullSafeFrom, which select from the index plus the separator's size to the end.
 * Any other index type raises a no-match error. The find, range and size functions are read from
 * the captured frame at slots (0, 10), (0, 16) and (0, 66).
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

/**
 * String overload of substringAfter. Only the first match of separator is used.
 */
public class SubstringAfterFunction24 extends AbstractBinaryFunctionValue implements FrameAware {
  /** Declared fields **/
  private final Frame frame;


	public SubstringAfterFunction24(Frame frame) {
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
	 * Returns the part of text after the first occurrence of separator, or "" when there is none
	 **/
	@Override
	public Value doExecute(Value text, Value separator, EvaluationContext ctx) {
		// Both arguments are materialized once because each is read more than once below: text by
		// find and by the selection, separator by find and by sizeOf.
		final Value materializedText = text.materialize(ctx);
		final Value materializedSeparator = separator.materialize(ctx);
		// nullSafeFind gives null when there is no first index, whether the [0] selection itself
		// yields null or throws InvalidSelectionException.
		final Value index = nullSafeFind(materializedText, materializedSeparator, ctx);
		Value result;
		// A null index means the separator was not found, so the result is the empty string.
		if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NullType$.MODULE$), ctx)) {
    result = StringValue$.MODULE$.apply("");
		} else if (CompiledPatternMatch$.MODULE$.matchesType(index, TypeValue$.MODULE$.apply(NumberType$.MODULE$), ctx)) {
    // For example, text "a-b-c" and separator "-" give find = [1, 3], so index = 1. The selection
    // then runs from 1 + 1 = 2 to -1, which gives "b-c".
    final Value substring = withDefault(materializedText, materializedSeparator, ctx, index);
    // A null substring, from an invalid selection or an allowed fallback, also becomes the empty
    // string, so this branch never returns null.
    result = !CompiledControlFlow$.MODULE$.isNull(substring, ctx) ? substring : StringValue$.MODULE$.apply("");
		} else {
      // Reached only when the first element from find is neither null nor a number. noMatchFound
      // builds the error, and sneakyThrow raises it without a checked-exception declaration.
      throw sneakyThrow(CompiledPatternMatch$.MODULE$.noMatchFound(index, ctx));
		}
		// Either branch that returns leaves a String value here, never null.
		return result;
	}
  /**
   * Evaluates the selection, yielding null when the error allows falling back to the default
   **/
  private Value withDefault(Value text, Value separator, EvaluationContext ctx, Value index) {
    try {
		  return nullSafeFrom(text, separator, ctx, index);
    } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException ex) {
      // Without permission from the context, the error is rethrown as is. With it, null tells
      // doExecute to substitute the empty string.
      if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, ctx)) {
        return NullValue$.MODULE$;
      } else {
        throw ex;
      }
    }
  }

  /**
   * Selects find(text, separator)[0], yielding null on an invalid selection
   **/
  private Value nullSafeFind(Value text, Value separator, EvaluationContext ctx) {
    try {
      // Slot (0, 10) holds find. The separator is passed as given, so the kind of matching depends
      // on find.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 10), text, separator, 971, 16, "dw::core::Strings", "find", ctx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx);
    } catch (InvalidSelectionException ex) {
      // An invalid selection becomes null, which doExecute treats as separator not found.
      return NullValue$.MODULE$;
    }
  }
  /**
   * Selects text[index + sizeOf(separator) to -1], yielding null on an invalid selection
   **/
  private Value nullSafeFrom(Value text, Value separator, EvaluationContext ctx, Value index) {
    try {
      // A start of index + sizeOf(separator) skips the separator itself, and -1 as the end runs
      // the range to the last character. With index 1 and a one-character separator, the range is
      // 2 to -1.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", text, CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), CompiledOperatorDispatch$.MODULE$.executeBinary("+", index, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 66), separator, 976, 24, "dw::core::Strings", "sizeOf", ctx), ctx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), 976, 16, "dw::core::Strings", "to", ctx), ctx);
    } catch (InvalidSelectionException ex) {
      // An invalid selection becomes null, which doExecute replaces with the empty string.
      return NullValue$.MODULE$;
    }
  }

  /**
   * Throws the given throwable without declaring it
   **/
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable escape a method that declares none. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
