/*
 * Maps one left item to its pairings with grouped right items. The left item's criteria result is
 * coerced to String with the as operator and used as a key for the Dynamic Selector on groups.
 * defaultLhs and nullSafe turn a failed lookup into null, and null becomes an empty array. The
 * candidates are then passed to the function labeled map, together with a LambdaFunction15 that
 * builds one {l, r} object per candidate.
 */
package dw.core.arrays;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class LambdaFunction14 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;
    /**
     * The value produced by the grouping step in JoinFunction12, looked up here by the String key
     * of each left item.
     */
    private final Value groups;
    private final Value leftCriteria;

    public LambdaFunction14(Frame frame, Value groups, Value leftCriteria) {
        this.frame = frame;
        this.groups = groups;
        this.leftCriteria = leftCriteria;
    }

    @Override
    public Type L() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type R() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value leftItem, Value index, EvaluationContext ctx) {
        // Materialized because the item is used twice, as the criteria argument and as the value
        // captured by LambdaFunction15, so both uses see the same evaluated value.
        leftItem = leftItem.materialize(ctx);
        // The key is computed before defaultLhs is entered, so errors from the leftCriteria call
        // or from the String coercion are not handled there. Only the selection on groups runs
        // inside its try blocks.
        Value group = defaultLhs(leftItem, index, ctx, CompiledOperatorDispatch$.MODULE$.executeBinary(
                "as",
                CompiledCallSite$.MODULE$.call1((FunctionValue) leftCriteria, leftItem, 497, 25, "dw::core::Arrays", "leftCriteria", ctx),
                TypeValue$.MODULE$.apply(StringType$.MODULE$),
                ctx
        ));
        // For example, if the key is "7" and groups has no such entry, the lookup yields null, and
        // candidates becomes an empty array, so the map call gets an empty array rather than null.
        Value candidates = (!CompiledControlFlow$.MODULE$.isNull(group, ctx)) ? group : CompiledCollections$.MODULE$.arrayOf(new Value[0]);
        return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 55), candidates,
                new LambdaFunction15(frame, leftItem), 500, 9, "dw::core::Arrays", "map", ctx);
    }

    /**
     * Turns the listed exception types into null when shouldFallbackOnDefault allows it for this
     * context. In every other case it rethrows the same exception object.
     */
    private Value defaultLhs(Value leftItem, Value index, EvaluationContext context, Value key) {
        try {
            return nullSafe(leftItem, index, context, key);
        } catch (UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException |
                 InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException e) {
            Throwable thrown = e;
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(thrown, context)) {
                return NullValue$.MODULE$;
            } else {
                throw rethrow(thrown);
            }
        }
    }

    private Value nullSafe(Value leftItem, Value index, EvaluationContext context, Value key) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", groups, key, context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates. The RuntimeException return type is never produced; it only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
