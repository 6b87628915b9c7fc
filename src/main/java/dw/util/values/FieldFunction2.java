/*
 * Builds the same three-key descriptor (kind, namespace, selector) as AttrFunction1, except kind
 * comes from frame slot variableAt(1, 19). The namespace is optional and defaults to null, and the
 * selector must be a string.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NamespaceType$;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class FieldFunction2 extends AbstractBinaryFunctionValue implements FrameAware {
	/**
	 * The captured frame, looked up lazily inside doExecute.
	 */
	private final Frame frame;

	public FieldFunction2(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return CompiledTypeHelper$.MODULE$.unionType(new org.mule.weave.v2.model.types.Type[]{NamespaceType$.MODULE$, NullType$.MODULE$});
	}

	public Option<ValueProvider> leftDefaultValue() {
		return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
	}

	public org.mule.weave.v2.model.types.Type R() {
		return StringType$.MODULE$;
	}

	/**
	 * Matching by position means the second value array must list the slot value, namespace and
	 * selector in key order. For example, a call with no namespace and "name" gives {kind: <slot
	 * value>, namespace: null, selector: "name"}.
	 */
	public Value doExecute(Value namespace, Value selector, EvaluationContext ctx) {
		return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(1, 19), namespace, selector}, ctx);
	}
}
