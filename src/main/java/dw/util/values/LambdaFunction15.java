/*
 * A unary function whose argument is typed as a function; it returns null for every argument and
 * reads neither updater nor the captured frame.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction15 extends AbstractUnaryFunctionValue implements FrameAware {
	private final Frame frame;

	public LambdaFunction15(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return FunctionType$.MODULE$;
	}

	/**
	 * Every call yields the NullValue object, whatever updater holds.
	 */
	public Value doExecute(Value updater, EvaluationContext ctx) {
		return NullValue$.MODULE$;
	}
}
