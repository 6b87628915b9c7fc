/*
 * Updates an array by position. It builds a descriptor from the number through the function at
 * frame slot 1, then calls the function at slot 0 with the array and that descriptor, returning
 * its result.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UpdateFunction12 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public UpdateFunction12(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return ArrayType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return NumberType$.MODULE$;
	}

	/**
	 * Shares slot 1 with MaskFunction10 for building position descriptors. For example, 3 becomes
	 * one descriptor object before slot 0's function is called with the array.
	 */
	public Value doExecute(Value array, Value index, EvaluationContext ctx) {
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0), array, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(1), index, 514, 22, "dw::util::Values", "index", ctx), 514, 3, "dw::util::Values", "update", ctx);
	}
}
