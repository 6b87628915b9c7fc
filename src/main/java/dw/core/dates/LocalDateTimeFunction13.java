/*
 * Turns an object of date and time fields into a LocalDateTime by building ISO-style text and
 * casting it. doExecute materializes the input and selects year, month, day, hour, minutes and
 * seconds; a selection that throws InvalidSelectionException yields NullValue. The year is
 * formatted as four digits. Then month, day, hours, minutes and seconds pass in that order through
 * failIf, taken from the shared frame, each with a range predicate and a message, and failIf's
 * result is formatted as two digits. The pieces are joined with '-', 'T' and ':' and the text is
 * cast to LocalDateTime, which is the method's result.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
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
 * A unary function value: the runtime calls doExecute with the single fields object, and the frame
 * supplies the failIf function it calls.
 */
public class LocalDateTimeFunction13
        extends AbstractUnaryFunctionValue
        implements FrameAware {
    
    /**
     * Frame this function was created with; doExecute reads failIf from slot (2, 41) and hands
     * this same frame to each of the five predicates it builds.
     */
    private final Frame frame;
    
    public LocalDateTimeFunction13 (final Frame frame) {
        
        this.frame = frame;
    }
    
    /**
     * Reports ObjectType as the declared type, while the value doExecute returns comes from the
     * final cast to LocalDateTime.
     */
    public Type R() {
        
        return ObjectType$.MODULE$;
    }
    
    public Value doExecute (final Value input, final EvaluationContext ctx) {
        
        // Materialized once up front so every field selection below works on this one evaluated
        // value.
        final Value localDateFields = input.materialize(ctx);
        // failIf is called with a value, a predicate and a message, and whatever it returns is
        // what gets formatted, so the checked value carries on down the chain. The cast throws
        // ClassCastException if the slot holds anything other than a FunctionValue.
        final FunctionValue failIf = (FunctionValue) this.frame.variableAt(2, 41);
        // Fields are selected in the order seconds, minutes, hour, day, month, year, each by its
        // own helper. A selection that throws InvalidSelectionException yields NullValue, so such
        // a field does not stop the method here and meets failIf or a cast later.
        final Value secondsValue = this.selectSeconds(localDateFields, ctx);
        final Value minutesValue = this.selectMinutes(localDateFields, ctx, secondsValue);
        final Value hourValue = this.selectHour(localDateFields, ctx, secondsValue, minutesValue);
        final Value dayValue = this.selectDay(localDateFields, ctx, secondsValue, minutesValue, hourValue);
        final Value monthValueRaw = this.selectMonth(localDateFields, ctx, secondsValue, minutesValue, hourValue, dayValue);
        // The year has no failIf step. It goes straight to the zero-padded cast, so unlike the
        // other five fields no range message is ever built for it.
        final Value yearValueRaw = this.selectYear(localDateFields, ctx, minutesValue, hourValue, monthValueRaw, dayValue, secondsValue);
        // The "0000" format zero-pads the year, so a year of 999 gives "0999" as the first segment.
        final ArrayBuffer yearSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(yearSchema, "format", StringValue$.MODULE$.apply("0000"));
        // This cast runs before any range check, so any error it raises comes ahead of a month,
        // day or time message.
        final Value yearText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", yearValueRaw,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, yearSchema, ctx), ctx);
        // Module name passed to each call site together with the numeric position arguments, so
        // the ++ and failIf calls below are tagged with dw::core::Dates.
        final String moduleName = "dw::core::Dates";
        // Month predicate over the same frame; LambdaFunction8 answers true for a month <= 0 or >
        // 12, matching the 1 to 12 range named in the message.
        final FunctionValue monthPredicate = new LambdaFunction8(this.frame);
        // monthValue and monthValueForMessage both return monthValueRaw unchanged, so the value
        // tested and the value quoted in the message come from one selection.
        final Value monthToCheck = this.monthValue(localDateFields, ctx, yearText, minutesValue, hourValue, monthValueRaw, dayValue, secondsValue);
        // Java evaluates all arguments first, so the message is built and the month cast to String
        // before failIf runs, even when the month is in range. For month 13 the message reads
        // Field 'month': `13` must be between 1 and 12.
        final Value monthChecked = CompiledCallSite$.MODULE$.call3(failIf,
                monthToCheck,
                monthPredicate,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                StringValue$.MODULE$.apply("Field 'month': `"),
                                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                                        this.monthValueForMessage(localDateFields, ctx, yearText, minutesValue, hourValue, monthValueRaw, dayValue, secondsValue),
                                        TypeValue$.MODULE$.apply(StringType$.MODULE$),
                                        ctx), 304, 77, moduleName, "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 12."), 304, 77, moduleName, "++", ctx), 304, 18, moduleName, "failIf", ctx);
        // The two-digit format is applied to failIf's result, not to the raw selection: month 3
        // becomes 03 and month 11 stays 11.
        final ArrayBuffer monthSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(monthSchema, "format", StringValue$.MODULE$.apply("00"));
        final Value monthText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", monthChecked,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, monthSchema, ctx), ctx);
        // Day predicate over the same frame; LambdaFunction9 answers true for a day <= 0 or > 31.
        final FunctionValue dayPredicate = new LambdaFunction9(this.frame);
        // The day range ignores the month, so day 31 with month 2 passes this step and reaches the
        // final cast unchanged.
        final Value dayToCheck = this.dayValue(localDateFields, ctx, yearText, minutesValue, monthText, hourValue, monthValueRaw, dayValue, secondsValue);
        // Built like the month check, with the message made even for valid days. For day 32 it
        // reads Field 'day': `32` must be between 1 and 31.
        final Value dayChecked = CompiledCallSite$.MODULE$.call3(failIf,
                dayToCheck,
                dayPredicate,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                StringValue$.MODULE$.apply("Field 'day': `"),
                                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                                        this.dayValueForMessage(localDateFields, ctx, yearText, minutesValue, monthText, hourValue, monthValueRaw, dayValue, secondsValue),
                                        TypeValue$.MODULE$.apply(StringType$.MODULE$),
                                        ctx), 305, 66, moduleName, "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 31."), 305, 66, moduleName, "++", ctx), 305, 16, moduleName, "failIf", ctx);
        // Day formatted to two digits, for example 7 becomes 07, for the segment after the second
        // '-'.
        final ArrayBuffer daySchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(daySchema, "format", StringValue$.MODULE$.apply("00"));
        final Value dayText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", dayChecked,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, daySchema, ctx), ctx);
        // Hours predicate over the same frame, paired with the message for the 0 to 23 range.
        final FunctionValue hoursPredicate = new LambdaFunction10(this.frame);
        // The value checked here is the one selected under the key hour, while the message labels
        // it 'hours'.
        final Value hoursToCheck = this.hoursValue(localDateFields, ctx, dayText, yearText, minutesValue, monthText, hourValue, monthValueRaw, dayValue, secondsValue);
        // The message quotes the hour cast to String. For hour 24 it reads Field 'hours': `24`
        // must be between 0 and 23.
        final Value hoursChecked = CompiledCallSite$.MODULE$.call3(failIf,
                hoursToCheck,
                hoursPredicate,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                StringValue$.MODULE$.apply("Field 'hours': `"),
                                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                                        this.hoursValueForMessage(localDateFields, ctx, dayText, yearText, minutesValue, monthText, hourValue, monthValueRaw, dayValue, secondsValue),
                                        TypeValue$.MODULE$.apply(StringType$.MODULE$),
                                        ctx), 306, 71, moduleName, "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 23."), 306, 71, moduleName, "++", ctx), 306, 18, moduleName, "failIf", ctx);
        // Two-digit hours, so 9 becomes 09 after the 'T'.
        final ArrayBuffer hoursSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(hoursSchema, "format", StringValue$.MODULE$.apply("00"));
        final Value hoursText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", hoursChecked,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, hoursSchema, ctx), ctx);
        // Minutes predicate over the same frame, paired with the message for the 0 to 59 range.
        final FunctionValue minutesPredicate = new LambdaFunction11(this.frame);
        // Checks minutesValue, the selection made at the start, not any of the text built since.
        final Value minutesToCheck = this.minutesValue(localDateFields, ctx, dayText, yearText, minutesValue, hoursText, monthText, hourValue, monthValueRaw, dayValue, secondsValue);
        // Same message shape as the earlier checks. Minute 60 gives Field 'minutes': `60` must be
        // between 0 and 59.
        final Value minutesChecked = CompiledCallSite$.MODULE$.call3(failIf,
                minutesToCheck,
                minutesPredicate,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                StringValue$.MODULE$.apply("Field 'minutes': `"),
                                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                                        this.minutesValueForMessage(localDateFields, ctx, dayText, yearText, minutesValue, hoursText, monthText, hourValue, monthValueRaw, dayValue, secondsValue),
                                        TypeValue$.MODULE$.apply(StringType$.MODULE$),
                                        ctx), 307, 85, moduleName, "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 59."), 307, 85, moduleName, "++", ctx), 307, 20, moduleName, "failIf", ctx);
        // Two-digit minutes, so 5 becomes 05 between the two colons.
        final ArrayBuffer minutesSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(minutesSchema, "format", StringValue$.MODULE$.apply("00"));
        final Value minutesText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", minutesChecked,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, minutesSchema, ctx), ctx);
        // Seconds predicate over the same frame, the last of the five checks, paired with the 0 to
        // 59 message.
        final FunctionValue secondsPredicate = new LambdaFunction12(this.frame);
        // secondsValue was the first field selected but is the last one checked.
        final Value secondsToCheck = this.secondsValue(localDateFields, ctx, minutesText, dayText, yearText, minutesValue, hoursText, monthText, hourValue, monthValueRaw, dayValue, secondsValue);
        // Seconds 75 gives the message Field 'seconds': `75` must be between 0 and 59.
        final Value secondsChecked = CompiledCallSite$.MODULE$.call3(failIf,
                secondsToCheck,
                secondsPredicate,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                StringValue$.MODULE$.apply("Field 'seconds': `"),
                                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                                        this.secondsValueForMessage(localDateFields, ctx, minutesText, dayText, yearText, minutesValue, hoursText, monthText, hourValue, monthValueRaw, dayValue, secondsValue),
                                        TypeValue$.MODULE$.apply(StringType$.MODULE$),
                                        ctx), 308, 85, moduleName, "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 59."), 308, 85, moduleName, "++", ctx), 308, 20, moduleName, "failIf", ctx);
        // Two-digit seconds, so 0 becomes 00 at the end of the text.
        final ArrayBuffer secondsSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(secondsSchema, "format", StringValue$.MODULE$.apply("00"));
        // The joined text has the shape year-MM-ddTHH:mm:ss. For year 999, month 3, day 7, hour 9,
        // minutes 5 and seconds 0 it reads 0999-03-07T09:05:00. The parts, which are already Strings,
        // are cast to String again before each append. Only the final coercion decides whether the
        // text is accepted as a LocalDateTime.
        final Value secondsText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", secondsChecked,
                CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, secondsSchema, ctx), ctx);
        // year-month-dayThours:minutes:seconds
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                                                        CompiledOperatorDispatch$.MODULE$.executeBinary("as", yearText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx),
                                                                                        StringValue$.MODULE$.apply("-"),
                                                                                        310,
                                                                                        5,
                                                                                        "dw::core::Dates",
                                                                                        "++",
                                                                                        ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", monthText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 310, 5, "dw::core::Dates", "++", ctx),
                                                                        StringValue$.MODULE$.apply("-"),
                                                                        310,
                                                                        5,
                                                                        "dw::core::Dates",
                                                                        "++",
                                                                        ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", dayText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 310, 5, "dw::core::Dates", "++", ctx),
                                                        StringValue$.MODULE$.apply("T"),
                                                        310,
                                                        5,
                                                        "dw::core::Dates",
                                                        "++",
                                                        ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", hoursText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 310, 5, "dw::core::Dates", "++", ctx),
                                        StringValue$.MODULE$.apply(":"),
                                        310,
                                        5,
                                        "dw::core::Dates",
                                        "++",
                                        ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", minutesText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 310, 5, "dw::core::Dates", "++", ctx),
                        StringValue$.MODULE$.apply(":"),
                        310,
                        5,
                        "dw::core::Dates",
                        "++",
                        ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", secondsText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 310, 5, "dw::core::Dates", "++", ctx),
                TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$), ctx);
    }
    
    /**
     * Selects seconds with the Value Selector operator. InvalidSelectionException becomes
     * NullValue, so a failed selection is passed on as null instead of ending doExecute here; any
     * other exception still propagates.
     */
    private Value selectSeconds(final Value localDateFields, final EvaluationContext ctx) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("seconds"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Selects minutes; a failed selection gives NullValue, as for seconds.
     */
    private Value selectMinutes(final Value localDateFields, final EvaluationContext ctx, final Value secondsValue) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("minutes"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Selects under the singular key hour; doExecute later checks this value under the name hours.
     */
    private Value selectHour(final Value localDateFields, final EvaluationContext ctx, final Value secondsValue, final Value minutesValue) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("hour"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Selects day; a NullValue result goes on to the day check and is quoted in its message.
     */
    private Value selectDay(final Value localDateFields, final EvaluationContext ctx, final Value secondsValue, final Value minutesValue, final Value hourValue) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("day"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Selects month; doExecute keeps the result as monthValueRaw and both month helpers return it.
     */
    private Value selectMonth(final Value localDateFields, final EvaluationContext ctx, final Value secondsValue, final Value minutesValue, final Value hourValue, final Value dayValue) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("month"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Selects year, which is later formatted with the 0000 pattern but never range-checked.
     */
    private Value selectYear(final Value localDateFields, final EvaluationContext ctx, final Value minutesValue, final Value hourValue, final Value monthValueRaw, final Value dayValue,
            final Value secondsValue) {
        
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",
                    localDateFields,
                    NameValue$.MODULE$.apply("year"),
                    ctx);
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the month as selected. Nothing inside the try performs a selection, so a month that
     * failed to select already arrives here as NullValue.
     */
    private Value monthValue(final Value localDateFields, final EvaluationContext ctx, final Value yearText, final Value minutesValue, final Value hourValue, final Value monthValueRaw,
            final Value dayValue, final Value secondsValue) {
        
        try {
            return monthValueRaw;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Same value as monthValue, used only in the month message so that it quotes exactly what was
     * tested.
     */
    private Value monthValueForMessage(final Value localDateFields, final EvaluationContext ctx, final Value yearText, final Value minutesValue, final Value hourValue,
            final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return monthValueRaw;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the selected day unchanged for the day check.
     */
    private Value dayValue(final Value localDateFields, final EvaluationContext ctx, final Value yearText, final Value minutesValue, final Value monthText, final Value hourValue,
            final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return dayValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the same day for the message, so the message and the check stay in step.
     */
    private Value dayValueForMessage(final Value localDateFields, final EvaluationContext ctx, final Value yearText, final Value minutesValue, final Value monthText,
            final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return dayValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the value selected under hour for the hours check.
     */
    private Value hoursValue(final Value localDateFields, final EvaluationContext ctx, final Value dayText, final Value yearText, final Value minutesValue, final Value monthText,
            final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return hourValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Same hour value, cast to String inside the hours message.
     */
    private Value hoursValueForMessage(final Value localDateFields, final EvaluationContext ctx, final Value dayText, final Value yearText, final Value minutesValue,
            final Value monthText, final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return hourValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the minutes selected at the start for the minutes check.
     */
    private Value minutesValue(final Value localDateFields, final EvaluationContext ctx, final Value dayText, final Value yearText, final Value minutesValue, final Value hoursText,
            final Value monthText, final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return minutesValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Same minutes value, quoted in the minutes message.
     */
    private Value minutesValueForMessage(final Value localDateFields, final EvaluationContext ctx, final Value dayText, final Value yearText, final Value minutesValue,
            final Value hoursText, final Value monthText, final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return minutesValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Returns the seconds selected at the start for the last range check.
     */
    private Value secondsValue(final Value localDateFields, final EvaluationContext ctx, final Value minutesText, final Value dayText, final Value yearText, final Value minutesValue,
            final Value hoursText, final Value monthText, final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return secondsValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
    
    /**
     * Same seconds value, quoted in the seconds message.
     */
    private Value secondsValueForMessage(final Value localDateFields, final EvaluationContext ctx, final Value minutesText, final Value dayText, final Value yearText,
            final Value minutesValue, final Value hoursText, final Value monthText, final Value hourValue, final Value monthValueRaw, final Value dayValue, final Value secondsValue) {
        
        try {
            return secondsValue;
        }
        catch (final InvalidSelectionException invalidSelectionException) {
            return NullValue$.MODULE$;
        }
    }
}
