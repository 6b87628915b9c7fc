/*
 * Given one leaf value and its path, picks the path's final descriptor and checks it against the
 * target element. The helpers below each perform one selection and turn an
 * InvalidSelectionException into null, so a failed selection becomes a non-matching comparison
 * value instead of an exception. doExecute chains them with short-circuit logic: kind, then
 * selector, then namespace only when the element has one.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Per-leaf step of mapLeafValues. current is the leaf's value and path the leaf's path, a list of
 * selector descriptors. Only the path's last step decides whether the leaf is replaced.
 */
public class LambdaFunction8 extends AbstractBinaryFunctionValue implements FrameAware {
	private final Frame frame;
	/**
	 * The element's namespace as read by MaskFunction6; it may be null.
	 */
	private final Value namespace;
	/**
	 * The target descriptor; its kind and selector keys are compared against the last path step.
	 */
	private final Value element;
	/**
	 * Already materialized by LambdaFunction7; it is cast and called only for leaves that match.
	 */
	private final Value provider;

	public LambdaFunction8(Frame frame, Value namespace, Value element, Value provider) {
		this.frame = frame;
		this.namespace = namespace;
		this.element = element;
		this.provider = provider;
	}

	/**
	 * Selecting -1 yields the path's final entry. For example, the path [field "a", index 0] gives
	 * the index 0 descriptor. If the selection throws, the result is null.
	 */
	private Value lastOfPath(Value current, Value path, EvaluationContext context) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", path, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("-1")), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * Uses only this.element; the other parameters are carried to keep one signature across the
	 * helpers.
	 */
	private Value elementKind(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.element, NameValue$.MODULE$.apply("kind"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * The kind of the last path step, compared for equality with elementKind.
	 */
	private Value lastKind(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", last, NameValue$.MODULE$.apply("kind"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * The selector of the last path step; it is read only after the kinds compare equal.
	 */
	private Value lastSelector(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", last, NameValue$.MODULE$.apply("selector"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * The element's selector, the right side of the selector equality in doExecute.
	 */
	private Value elementSelector(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.element, NameValue$.MODULE$.apply("selector"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * Returns the captured namespace unchanged; doExecute tests it against null to decide whether
	 * lastNamespace is read at all.
	 */
	private Value rawNamespace(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return this.namespace;
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * The namespace of the last path step; it is read only when the element's namespace is
	 * non-null.
	 */
	private Value lastNamespace(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", last, NameValue$.MODULE$.apply("namespace"), context);
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * Returns the same captured namespace as rawNamespace, used here as the right side of the
	 * namespace equality.
	 */
	private Value namespaceFallback(Value current, Value path, EvaluationContext context, Value last) {
		try {
			return this.namespace;
		} catch (InvalidSelectionException e) {
			return NullValue$.MODULE$;
		}
	}

	/**
	 * Both parameters accept any type, so every leaf value and path shape reaches doExecute.
	 */
	public org.mule.weave.v2.model.types.Type L() {
		return AnyType$.MODULE$;
	}

	public org.mule.weave.v2.model.types.Type R() {
		return AnyType$.MODULE$;
	}

	// Replaces the leaf value when the last path step matches the element's kind, selector and (if given) namespace.
	public Value doExecute(Value current, Value path, EvaluationContext ctx) {
		// The path is materialized first, so the -1 selection and the provider call both use the
		// same evaluated path.
		path = path.materialize(ctx);
		Value last = this.lastOfPath(current, path, ctx);
		// Selectors are compared only when kinds are equal. For example, equal kinds with
		// selectors "a" and "b" give false, and unequal kinds give false without reading either
		// selector.
		boolean sameSelection = CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", this.elementKind(current, path, ctx, last), this.lastKind(current, path, ctx, last), ctx), ctx) ? CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", this.lastSelector(current, path, ctx, last), this.elementSelector(current, path, ctx, last), ctx), ctx) : false;
		boolean matches;
		// Boxing and coercing back leaves the value unchanged, so this branch is taken exactly
		// when sameSelection is true.
		if (CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledControlFlow$.MODULE$.boxBoolean(sameSelection), ctx)) {
			// A null namespace matches any namespace.
			boolean sameNamespace = !CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", this.rawNamespace(current, path, ctx, last), NullValue$.MODULE$, ctx), ctx) ? CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", this.lastNamespace(current, path, ctx, last), this.namespaceFallback(current, path, ctx, last), ctx), ctx) : true;
			// For example, an element namespace of null gives true immediately. A non-null
			// namespace must equal the last step's namespace, and a last step without one reads as
			// null and fails unless both are null.
			matches = CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledControlFlow$.MODULE$.boxBoolean(sameNamespace), ctx);
		} else {
			matches = false;
		}

		// On a match, the provider receives the leaf value and its path, and its result replaces
		// the leaf. Otherwise current is returned as is, so non-matching leaves keep their value.
		return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledControlFlow$.MODULE$.boxBoolean(matches), ctx) ? CompiledCallSite$.MODULE$.call2((FunctionValue)this.provider, current, path, 255, 13, "dw::util::Values", "newValueProvider", ctx) : current;
	}
}
