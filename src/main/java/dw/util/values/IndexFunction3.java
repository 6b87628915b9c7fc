/*
 * Builds a descriptor for a numeric position. Kind is read from the frame at variableAt(1, 15),
 * namespace is fixed to null, and the selector is the number passed in.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class IndexFunction3 extends AbstractUnaryFunctionValue implements FrameAware {
	private final Frame frame;

	public IndexFunction3(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return NumberType$.MODULE$;
	}

	/**
	 * Because namespace is always null here, such a descriptor used as the element in
	 * LambdaFunction8 passes the namespace check. For example, 2 gives {kind: <slot value>,
	 * namespace: null, selector: 2}.
	 */
	public Value doExecute(Value index, EvaluationContext ctx) {
		return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(1, 15), NullValue$.MODULE$, index}, ctx);
	}
}
