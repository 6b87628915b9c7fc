/*
 * Masks by field name. It turns the string into a descriptor through the function at frame slot
 * 25, then calls the function at slot 28 with the object and that descriptor.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MaskFunction9 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public MaskFunction9(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return AnyType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return StringType$.MODULE$;
	}

	/**
	 * Shares the slot 28 function with MaskFunction10, so name and position masking differ only in
	 * which slot builds the descriptor: 25 here, 1 there.
	 */
	public Value doExecute(Value object, Value field, EvaluationContext ctx) {
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(28), object, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(25), field, 308, 15, "dw::util::Values", "field", ctx), 308, 3, "dw::util::Values", "mask", ctx);
	}
}
