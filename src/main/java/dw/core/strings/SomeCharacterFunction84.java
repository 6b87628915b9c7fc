/*
 * Null overload of the two-argument character test. With a Null text and a function condition, it
 * returns false and never calls the condition.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SomeCharacterFunction84 extends AbstractBinaryFunctionValue {



	public SomeCharacterFunction84() {
	}

	@Override
	public Type L() {
		return NullType$.MODULE$;
	}

	@Override
	public Type R() {
		return FunctionType$.MODULE$;
	}

	@Override
	public Value doExecute(Value text, Value condition, EvaluationContext ctx) {
		// Returns the Boolean false, not null, so callers of this overload get a Boolean result.
		return BooleanValue$.MODULE$.FALSE_BOOL();
	}

}
