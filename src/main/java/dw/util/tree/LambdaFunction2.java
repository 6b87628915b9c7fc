/*
 * Folding step that turns one path element into selector text and adds it to the expression built
 * so far. The element's kind chooses the form: .@ before the selector for Attribute, the selector
 * in square brackets for Array, and a dot before the selector for Object. In every case the
 * selector is coerced to String. An empty accumulator makes the piece the whole result; otherwise
 * the piece is appended through the function in frame slot (0, 53).
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.Option;
import scala.Some;

public class LambdaFunction2 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public LambdaFunction2(Frame frame) {
        this.frame = frame;
    }

    /**
     * Supplies an empty string as the accumulator when none is passed, which makes the isEmpty
     * test true for that step.
     */
    public Option<ValueProvider> rightDefaultValue() {
        return new Some(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("")));
    }

    /**
     * Both the element and the accumulator accept any type. Their shape is checked only by the
     * field selections and kind matches below.
     */
    public Type L() {
        return AnyType$.MODULE$;
    }

    public Type R() {
        return AnyType$.MODULE$;
    }

    // Appends the textual form of one path element to the accumulated expression
    public Value doExecute(Value node, Value acc, EvaluationContext ctx) {
        Value part;
        try {
            // Both values are materialized before any field is read, so every later selection and
            // test works on the same evaluated values.
            Value materializedNode = node.materialize(ctx);
            Value materializedAcc = acc.materialize(ctx);
            // The selector is read once here and handed to whichever branch helper matches the
            // kind.
            Value selector = nullSafeSelector(materializedNode, materializedAcc, ctx);
            Value kind = nullSafeKind(materializedNode, materializedAcc, ctx, selector);
            // The literals are tried in the order Attribute, Array, Object. For kind Attribute
            // with selector id, the piece is .@id.
            if (CompiledPatternMatch$.MODULE$.matchesLiteral(kind, StringValue$.MODULE$.apply("Attribute"), ctx)) {
                part = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply(".@"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", nullSafeAttributeSelector(materializedNode, materializedAcc, ctx, selector, kind), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 91, 33, "dw::util::Tree", "++", ctx);
            } else if (CompiledPatternMatch$.MODULE$.matchesLiteral(kind, StringValue$.MODULE$.apply("Array"), ctx)) {
                // Two appends build the array piece, first [ plus the selector and then the
                // closing ]; selector 0 gives [0].
                part = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("["), CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", nullSafeArraySelector(materializedNode, materializedAcc, ctx, selector, kind), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 92, 29, "dw::util::Tree", "++", ctx), StringValue$.MODULE$.apply("]"), 92, 29, "dw::util::Tree", "++", ctx);
            } else if (CompiledPatternMatch$.MODULE$.matchesLiteral(kind, StringValue$.MODULE$.apply("Object"), ctx)) {
                part = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("."), CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", nullSafeObjectSelector(materializedNode, materializedAcc, ctx, selector, kind), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 93, 30, "dw::util::Tree", "++", ctx);
            } else {
                // Any kind outside the three literals, including null from a missing kind field,
                // stops the step with a no-match error.
                throw CompiledPatternMatch$.MODULE$.noMatchFound(kind, ctx);
            }
            // The function in slot (0, 31), reported as isEmpty, decides whether to return the
            // piece alone or append it. For example, an accumulator of .a with the piece [0] gives
            // .a[0].
            return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 31), materializedAcc, 96, 12, "dw::util::Tree", "isEmpty", ctx), ctx) ? part : CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), materializedAcc, part, 99, 12, "dw::util::Tree", "++", ctx);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * A missing selector field becomes null rather than an error, and that null then meets the
     * String coercion in the matching branch.
     */
    private Value nullSafeSelector(Value node, Value acc, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", node, NameValue$.MODULE$.apply("selector"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Null from a failed kind selection matches none of the literals, which leads to the no-match
     * error in doExecute.
     */
    private Value nullSafeKind(Value node, Value acc, EvaluationContext context, Value selector) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", node, NameValue$.MODULE$.apply("kind"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Returns the selector already read in doExecute. The array and object helpers below do the
     * same.
     */
    private Value nullSafeAttributeSelector(Value node, Value acc, EvaluationContext context, Value selector, Value kind) {
        try {
            return selector;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    private Value nullSafeArraySelector(Value node, Value acc, EvaluationContext context, Value selector, Value kind) {
        try {
            return selector;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    private Value nullSafeObjectSelector(Value node, Value acc, EvaluationContext context, Value selector, Value kind) {
        try {
            return selector;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
