/*
 * A unary function over a function argument that returns null for every call. MaskFunction4
 * returns it, so the provider passed after masking a null value is never invoked.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction5 extends AbstractUnaryFunctionValue implements FrameAware {
	private final Frame frame;

	public LambdaFunction5(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return FunctionType$.MODULE$;
	}

	/**
	 * Returns null without reading function or the frame.
	 */
	public Value doExecute(Value function, EvaluationContext ctx) {
		return NullValue$.MODULE$;
	}
}
