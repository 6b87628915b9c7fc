package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * String overload of someCharacter. It runs reduce over text, and the combining step is
 * LambdaFunction83, built from the frame and the predicate.
 */
public class SomeCharacterFunction82 extends AbstractBinaryFunctionValue implements FrameAware {
  /** Declared fields **/
  private final Frame frame;


	public SomeCharacterFunction82(Frame frame) {
		/** Assign declared fields **/
    this.frame = frame;
	}

	@Override
	public Type L() {
		return StringType$.MODULE$;
	}

	@Override
	public Type R() {
		return FunctionType$.MODULE$;
	}

	/**
	 * Reduces text with a lambda wrapping condition
	 **/
	@Override
	public Value doExecute(Value text, Value condition, EvaluationContext ctx) {
		// The predicate is materialized once, so every step of reduce uses the same value. text is
		// passed to reduce as is.
		final Value materializedCondition = condition.materialize(ctx);
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 21), text, new LambdaFunction83(this.frame, materializedCondition), 2527, 5, "dw::core::Strings", "reduce", ctx);
	}

}
