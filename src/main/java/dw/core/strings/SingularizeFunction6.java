/*
 * Null overload of a unary function: it accepts only a Null argument and returns null, so a null
 * input passes through instead of failing.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class SingularizeFunction6 extends AbstractUnaryFunctionValue {



	public SingularizeFunction6() {
	}

	@Override
	public Type R() {
		return NullType$.MODULE$;
	}

	@Override
	public Value doExecute(Value input, EvaluationContext ctx) {
		return NullValue$.MODULE$;
	}

}
