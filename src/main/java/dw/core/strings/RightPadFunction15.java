/*
 * Null overload of the three-argument padding function. The first argument is typed Null, width
 * and pad accept any type, and every call returns null without reading any argument.
 */
package dw.core.strings;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

import scala.Option;
import scala.Some;

public class RightPadFunction15 extends AbstractTernaryFunctionValue {



	public RightPadFunction15() {
	}

	@Override
	public Type First() {
		return NullType$.MODULE$;
	}

	@Override
	public Type Second() {
		return AnyType$.MODULE$;
	}

	@Override
	public Type Third() {
		return AnyType$.MODULE$;
	}

  /**
   * Provides the default value for the third argument
   **/
  public Option<ValueProvider> thirdDefaultValue() {
	  // The pad defaults to a single space when the caller omits the third argument, the same
	  // default the String overload declares.
	  return new Some(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply(" ")));
  }

	@Override
	public Value doExecute(Value text, Value width, Value pad, EvaluationContext ctx) {
		// Width and pad are ignored, so a null text yields null even when width or pad hold
		// unusable values.
		return NullValue$.MODULE$;
	}

}
