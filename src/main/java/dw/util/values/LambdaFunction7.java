/*
 * The second stage of masking by descriptor. Given the provider function, it calls the function
 * held at variableAt(1, 31) with the target object and a LambdaFunction8 leaf callback. It returns
 * that call's result. MaskFunction6 fixes the object, descriptor and namespace at construction.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LambdaFunction7 extends AbstractUnaryFunctionValue implements FrameAware {
	private final Frame frame;
	private final Value object;
	private final Value namespace;
	private final Value element;

	public LambdaFunction7(Frame frame, Value object, Value namespace, Value element) {
		this.frame = frame;
		this.object = object;
		this.namespace = namespace;
		this.element = element;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return FunctionType$.MODULE$;
	}

	public Value doExecute(Value function, EvaluationContext ctx) {
		// The provider is materialized once, so every leaf callback shares one evaluated value.
		// LambdaFunction8 casts it to FunctionValue only for matching leaves, so a non-function
		// provider fails only when some leaf matches.
		Value provider = function.materialize(ctx);
		return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(1, 31), this.object, new LambdaFunction8(this.frame, this.namespace, this.element, provider), 251, 7, "dw::util::Values", "mapLeafValues", ctx);
	}
}
