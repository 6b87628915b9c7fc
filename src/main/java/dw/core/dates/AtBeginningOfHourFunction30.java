/*
 * Builds the start of the hour for a time-bearing value. It reads the hour and timezone fields of
 * the input, renders the hour with two digits, appends ":00:00.000" and then the timezone text,
 * and coerces the joined string back to a Time. doExecute drives the whole path, and the two
 * selector helpers turn a missing field into NullValue instead of an InvalidSelectionException.
 * For example, hour 9 with timezone "+02:00" becomes "09:00:00.000+02:00" as a Time, so minutes,
 * seconds and fraction are reset to zero.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.TimeType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

public class AtBeginningOfHourFunction30 extends AbstractUnaryFunctionValue implements FrameAware {
    private final Frame frame;

    public AtBeginningOfHourFunction30(Frame frame) {
        this.frame = frame;
    }

    /**
     * Declares Time as the result type, which matches the final coercion in doExecute.
     */
    public Type R() {
        return TimeType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ec) {
        // The input is materialized once so the hour selector, the timezone selector and the
        // coercions all read the same evaluated value.
        input = input.materialize(ec);
        // The hour is selected up front. An input without an hour field gives NullValue here, and
        // that value then flows into the two-digit formatting coercion.
        Value hour = safeSelectHour(input, ec);
        // String schema that formats the hour with two digits
        ArrayBuffer schema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(schema, "format", StringValue$.MODULE$.apply("00"));
        // Concatenation runs innermost first: the two-digit hour string plus ":00:00.000", then
        // that text plus the timezone coerced to String. Only the full text is coerced to Time.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
          CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                hour,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, schema, ec), ec),
                TypeValue$.MODULE$.apply(StringType$.MODULE$), ec),
              StringValue$.MODULE$.apply(":00:00.000"), 612, 3, "dw::core::Dates", "++", ec),
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                safeSelectTimezone(input, ec),
                TypeValue$.MODULE$.apply(StringType$.MODULE$), ec),
              TypeValue$.MODULE$.apply(StringType$.MODULE$), ec),
            612, 3, "dw::core::Dates", "++", ec),
          TypeValue$.MODULE$.apply(TimeType$.MODULE$), ec);
    }


    /**
     * Reads the hour field through the runtime's value selector and maps an
     * InvalidSelectionException to NullValue. Any other exception still propagates.
     */
    private Value safeSelectHour(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("hour"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
    /**
     * Uses the same pattern as safeSelectHour for the timezone field, so an input without a zone
     * contributes NullValue to the final concatenation.
     */
    private Value safeSelectTimezone(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("timezone"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
