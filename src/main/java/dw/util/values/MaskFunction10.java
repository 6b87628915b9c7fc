/*
 * Masks by numeric position. It first passes the number to the function at frame slot 1 to get a
 * descriptor. It then calls the function at slot 28 with the object and that descriptor, returning
 * the result.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MaskFunction10 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public MaskFunction10(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return AnyType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return NumberType$.MODULE$;
	}

	/**
	 * The inner call1 runs before call2. So the slot 28 function never sees the raw number, only
	 * the descriptor built from it; for example, 0 becomes that descriptor before the outer call.
	 */
	public Value doExecute(Value object, Value index, EvaluationContext ctx) {
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(28), object, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(1), index, 357, 15, "dw::util::Values", "index", ctx), 357, 3, "dw::util::Values", "mask", ctx);
	}
}
