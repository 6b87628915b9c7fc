/*
 * Null overload of the two-argument substring function. A Null text with a String separator always
 * gives null, and neither argument is read.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SubstringAfterLastFunction27 extends AbstractBinaryFunctionValue {



	public SubstringAfterLastFunction27() {
	}

	@Override
	public Type L() {
		return NullType$.MODULE$;
	}

	@Override
	public Type R() {
		return StringType$.MODULE$;
	}

	@Override
	public Value doExecute(Value text, Value separator, EvaluationContext ctx) {
		// The separator is not checked, so a null text returns null for any separator string,
		// including an empty one.
		return NullValue$.MODULE$;
	}

}
