/*
 * Updates an object by field name. It builds a descriptor from the string through the function at
 * frame slot 25, then calls the function at slot 0 with the object and that descriptor, returning
 * its result.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UpdateFunction11 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public UpdateFunction11(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return ObjectType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return StringType$.MODULE$;
	}

	/**
	 * Uses the same descriptor builder slot as MaskFunction9 but calls slot 0 instead of slot 28.
	 * For example, "a" is wrapped into a descriptor before slot 0's function ever runs.
	 */
	public Value doExecute(Value object, Value field, EvaluationContext ctx) {
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0), object, CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(25), field, 405, 23, "dw::util::Values", "field", ctx), 405, 3, "dw::util::Values", "update", ctx);
	}
}
