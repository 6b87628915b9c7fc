/*
 * Finds a readable location string for a value. It gets a location object from a function in frame
 * slot 5, then takes its "text" field. If that is null, missing or failed in an allowed way, it
 * takes "locationString" instead. The location is computed once and both field reads share it. A
 * missing field gives null rather than an error.
 */
package dw.runtime;

import org.mule.weave.v2.compiled.CompiledCallSite$;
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
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class LocationStringFunction6 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame whose slot 5 must hold the location function; it is cast to FunctionValue on each
     * call.
     */
    private final Frame frame;

    public LocationStringFunction6(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return AnyType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ctx) {
        // Computing location here, and passing it to both selectors, keeps the location function
        // to one call per invocation.
        Value location = CompiledCallSite$.MODULE$.call1((FunctionValue)frame.variableAt(5), input, 1310, 13, "dw::Runtime", "location", ctx);
        Value selected = this.defaultLhs(input, ctx, location);
        // Example: {text: "a.dwl:3"} gives "a.dwl:3"; {locationString: "x"} has no "text",
        // selectText yields null, so "x" is returned; with neither key the result is null.
        return !CompiledControlFlow$.MODULE$.isNull(selected, ctx) ? selected : this.selectLocationString(input, ctx, location);
    }

    // Left side of a "default" expression: falls back to null on the listed failures when allowed.
    private Value defaultLhs(Value value, final EvaluationContext context, Value location) {
        // InvalidSelectionException never reaches these handlers because selectText turns it into
        // null itself. Any failure that shouldFallbackOnDefault rejects is rethrown unchanged, as
        // is any exception type not listed here.
        try {
            return this.selectText(value, context, location);
        } catch (UnexpectedFunctionCallTypesException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        } catch (UnsupportedTypeCoercionException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        } catch (UserException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        } catch (InvalidBase64ContentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        } catch (UnknownAlgorithmException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        } catch (IllegalHMACArgumentException e) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(e, context)) {
                return NullValue$.MODULE$;
            } else {
                throw e;
            }
        }
    }

    /**
     * A missing "text" key gives NullValue instead of an error, which doExecute then treats as the
     * cue to use the right-hand side.
     */
    private Value selectText(Value value, EvaluationContext context, Value location) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", location, NameValue$.MODULE$.apply("text"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * This is the final fallback and has no try around it in doExecute, so a missing
     * "locationString" key makes the whole result null.
     */
    private Value selectLocationString(Value value, EvaluationContext context, Value location) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", location, NameValue$.MODULE$.apply("locationString"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
