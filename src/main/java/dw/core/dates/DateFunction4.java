/*
 * Turns an object with year, month and day fields into a LocalDate by rendering each field as
 * zero-padded text and coercing the joined string. doExecute drives the whole flow. It selects
 * day, then month, then year through helpers that turn a missing field into null. It then runs
 * month and day through a function taken from the captured frame, pads each part and concatenates
 * them. The Frame given to the constructor is the only shared state, and the check function and
 * both lambdas are read from it.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

/**
 * A one-argument function value whose argument is the fields object; it keeps the frame it was
 * created in, and doExecute reads callables from that frame on each call.
 */
public class DateFunction4 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Captured enclosing frame; slot (2, 41) supplies the check function, and each lambda is built
     * over this same frame.
     */
    private final Frame frame;

    public DateFunction4(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return ObjectType$.MODULE$;
    }

    // Builds a LocalDate from the year, month and day fields, failing when month or day is out of range.
    public Value doExecute(Value value, EvaluationContext ctx) {
        // Materialized once so the three field selections below all read one fully evaluated
        // value.
        value = value.materialize(ctx);
        // Day is selected first and passed into the later helpers; an absent field comes back as
        // null instead of throwing.
        Value day = selectDay(value, ctx);
        Value month = selectMonth(value, ctx, day);
        // The "0000" format left-pads a year of 999 to "0999", the four digits the LocalDate
        // coercion reads.
        ArrayBuffer yearFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(yearFormat, "format", StringValue$.MODULE$.apply("0000"));
        Value yearText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", selectYear(value, ctx, day, month), CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, yearFormat, ctx), ctx);
        // Calls the frame's check function, recorded as a failIf call site, with the month, a
        // LambdaFunction8 and a message; for month 13 the message reads Field 'month': `13` must
        // be between 1 and 12. The call's result, not the raw field, is what gets padded next.
        Value checkedMonth = CompiledCallSite$.MODULE$.call3((FunctionValue) this.frame.variableAt(2, 41), safeMonth(value, ctx, day, month, yearText), new LambdaFunction8(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'month': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", safeMonthForMessage(value, ctx, day, month, yearText), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 189, 77, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 12."), 189, 77, "dw::core::Dates", "++", ctx), 189, 18, "dw::core::Dates", "failIf", ctx);
        ArrayBuffer monthFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(monthFormat, "format", StringValue$.MODULE$.apply("00"));
        // The "00" format pads a single-digit month, so 3 becomes "03".
        Value monthText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedMonth, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, monthFormat, ctx), ctx);
        // Same check for day, with LambdaFunction9 and a 1 to 31 message; it runs only after the
        // month check has returned, so a month failure surfaces before the day is looked at.
        Value checkedDay = CompiledCallSite$.MODULE$.call3((FunctionValue) this.frame.variableAt(2, 41), safeDay(value, ctx, day, month, yearText, monthText), new LambdaFunction9(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'day': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", safeDayForMessage(value, ctx, day, month, yearText, monthText), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 190, 66, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 31."), 190, 66, "dw::core::Dates", "++", ctx), 190, 16, "dw::core::Dates", "failIf", ctx);
        ArrayBuffer dayFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(dayFormat, "format", StringValue$.MODULE$.apply("00"));
        // Pads the day the same way, so 7 becomes "07".
        Value dayText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedDay, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, dayFormat, ctx), ctx);
        // Joins the parts with hyphens and coerces the result to LocalDate; {year: 2024, month: 3,
        // day: 7} becomes "2024-03-07" and then that date.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", yearText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), StringValue$.MODULE$.apply("-"), 192, 5, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", monthText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 192, 5, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("-"), 192, 5, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", dayText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 192, 5, "dw::core::Dates", "++", ctx), TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ctx);
    }

    /**
     * Selects day by name; an InvalidSelectionException from the selector is caught and null is
     * returned in its place.
     */
    private Value selectDay(Value value, EvaluationContext context) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("day"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Like selectDay but for the month field.
     */
    private Value selectMonth(Value value, EvaluationContext context, Value day) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("month"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Selects year the same way; its result goes straight into the "0000" string coercion in
     * doExecute.
     */
    private Value selectYear(Value value, EvaluationContext context, Value day, Value month) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("year"), context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Returns the month selected in doExecute, so the checked value comes from that single
     * selection.
     */
    private Value safeMonth(Value input, EvaluationContext ctx, Value day, Value month, Value yearText) {
        try {
            return month;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Also returns that same month, so the error message shows exactly the value being checked.
     */
    private Value safeMonthForMessage(Value input, EvaluationContext ctx, Value day, Value month, Value yearText) {
        try {
            return month;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Returns the day selected in doExecute for the day check.
     */
    private Value safeDay(Value input, EvaluationContext ctx, Value day, Value month, Value yearText, Value monthText) {
        try {
            return day;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }

    /**
     * Returns that same day for the day error message.
     */
    private Value safeDayForMessage(Value input, EvaluationContext ctx, Value day, Value month, Value yearText, Value monthText) {
        try {
            return day;
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
