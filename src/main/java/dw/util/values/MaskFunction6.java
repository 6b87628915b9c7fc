/*
 * The first stage of masking with a descriptor object. It evaluates the descriptor, reads its
 * namespace, and returns a LambdaFunction7 that holds the object, descriptor and namespace until
 * the provider function is supplied. The caller then applies the returned function to the
 * provider.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class MaskFunction6 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;

	public MaskFunction6(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return AnyType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return ObjectType$.MODULE$;
	}

	public Value doExecute(Value object, Value selector, EvaluationContext ctx) {
		// Materialized once, so the namespace read here and the kind and selector reads in
		// LambdaFunction8 all see the same evaluated descriptor.
		Value element = selector.materialize(ctx);
		Value namespace = this.namespaceOf(object, element, ctx);
		return new LambdaFunction7(this.frame, object, namespace, element);
	}

	/**
	 * Returns null when the descriptor has no readable namespace; a null here makes every
	 * namespace pass in LambdaFunction8. The object parameter is not read.
	 */
	private Value namespaceOf(Value object, Value selector, EvaluationContext context) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", selector, NameValue$.MODULE$.apply("namespace"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}
}
