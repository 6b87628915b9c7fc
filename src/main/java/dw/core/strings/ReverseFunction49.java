/*
 * Null overload of the unary function: it declares Null as its argument type and returns null for
 * every call, so a null text gives null rather than an error.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ReverseFunction49 extends AbstractUnaryFunctionValue {



	public ReverseFunction49() {
	}

	@Override
	public Type R() {
		return NullType$.MODULE$;
	}

	@Override
	public Value doExecute(Value text, EvaluationContext ctx) {
		return NullValue$.MODULE$;
	}

}
