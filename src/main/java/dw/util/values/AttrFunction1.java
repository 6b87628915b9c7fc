/*
 * Builds a selector descriptor, an object with the keys kind, namespace and selector. The kind
 * value is read from the captured frame through variableAt(1, 18), and the other two values are
 * the call's arguments. FieldFunction2 does the same thing but reads slot (1, 19).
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

public class AttrFunction1 extends AbstractBinaryFunctionValue implements FrameAware {
	/**
	 * The frame is read again on each call, so kind is whatever that slot holds when doExecute
	 * runs, not what it held at construction.
	 */
	private final Frame frame;

	public AttrFunction1(Frame frame) {
		this.frame = frame;
	}

	public org.mule.weave.v2.model.types.Type L() {
		return CompiledTypeHelper$.MODULE$.unionType(new org.mule.weave.v2.model.types.Type[]{NamespaceType$.MODULE$, NullType$.MODULE$});
	}

	/**
	 * Supplies null as the default for the left argument, so a call that passes only a selector
	 * string produces a descriptor whose namespace is null.
	 */
	public Option<ValueProvider> leftDefaultValue() {
		return new Some(ValueProvider$.MODULE$.apply(NullValue$.MODULE$));
	}

	public org.mule.weave.v2.model.types.Type R() {
		return StringType$.MODULE$;
	}

	/**
	 * Keys and values pair by position, so the kind value must stay first, namespace second and
	 * selector third. For example, null and "id" give {kind: <slot value>, namespace: null,
	 * selector: "id"}.
	 */
	public Value doExecute(Value namespace, Value selector, EvaluationContext ctx) {
		return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(1, 18), namespace, selector}, ctx);
	}
}
