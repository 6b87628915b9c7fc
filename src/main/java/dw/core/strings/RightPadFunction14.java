package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;

/**
 * String overload of rightPad. It pads text on the right with pad until it reaches the width.
 */
public class RightPadFunction14 extends AbstractTernaryFunctionValue implements FrameAware {
  /** Declared fields **/
  private final Frame frame;


	public RightPadFunction14(Frame frame) {
		/** Assign declared fields **/
    this.frame = frame;
	}

	@Override
	public Type First() {
		return StringType$.MODULE$;
	}

	@Override
	public Type Second() {
		return NumberType$.MODULE$;
	}

	@Override
	public Type Third() {
		return StringType$.MODULE$;
	}

  /**
   * Provides the default value for the third argument
   **/
  public Option<ValueProvider> thirdDefaultValue() {
	  // When the third argument is omitted, the pad is a single space.
	  return new Some(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply(" ")));
  }

	/**
	 * Returns text when sizeOf(text) >= width, else text ++ repeat(pad, width - sizeOf(text))
	 **/
	@Override
	public Value doExecute(Value text, Value width, Value pad, EvaluationContext ctx) {
		final Value materializedText = text.materialize(ctx);
		final Value materializedWidth = width.materialize(ctx);
		// The size is computed once and used for both the width test and the pad count.
		final Value size = CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 66), materializedText, 634, 22, "dw::core::Strings", "sizeOf", ctx);
		// Text already at or over the width comes back unchanged and is never cut. For example,
		// "ab" at width 5 with pad "*" gives "ab" ++ repeat("*", 3) = "ab***". The count applies
		// to whole copies of pad, so pad "xy" gives "abxyxyxy".
		return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary(">=", size, materializedWidth, ctx), ctx) ? materializedText : CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 53), materializedText, CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(76), pad, CompiledOperatorDispatch$.MODULE$.executeBinary("-", materializedWidth, size, ctx), 639, 17, "dw::core::Strings", "repeat", ctx), 639, 8, "dw::core::Strings", "++", ctx);
	}

}
