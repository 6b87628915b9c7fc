/*
 * Handles masking when the value is null. For a string, number or object selector it returns a
 * LambdaFunction5, which ignores the provider it is given. Masking null therefore yields null
 * whatever the selector and provider are.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MaskFunction4 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public MaskFunction4(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return NullType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return CompiledTypeHelper$.MODULE$.unionType(new org.mule.weave.v2.model.types.Type[]{StringType$.MODULE$, NumberType$.MODULE$, ObjectType$.MODULE$});
	}

	/**
	 * Both arguments are ignored; each call creates a new LambdaFunction5 sharing this frame.
	 */
	public Value doExecute(Value value, Value selector, EvaluationContext ctx) {
		return new LambdaFunction5(this.frame);
	}
}
