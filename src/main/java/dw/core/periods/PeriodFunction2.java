/*
 * Turns an object with optional years, months and days fields into a Period value by building a
 * "P…Y…M…D" string and coercing it with "as". doExecute first materializes the argument. It then
 * reads each field in turn through a pair of helpers: the inner one turns a failed selection into
 * null, and the outer one turns other runtime errors into null when the context allows a fallback.
 * Each null becomes 0. Each field is then either reported through a frame function when it is a
 * decimal, or formatted as text without decimals.
 */
package dw.core.periods;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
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
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.PeriodType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

/**
 * Takes one argument and reads its helper functions from the frame captured when it is built.
 */
public class PeriodFunction2 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Supplies the functions called by slot: (0, 33) tests each field, at call sites labelled
     * isDecimal, and (1, 44) receives the error message, at call sites labelled fail.
     */
    private final Frame frame;

    public PeriodFunction2(Frame frame) {
        this.frame = frame;
    }

    @Override
    public Type R() {
        // The single argument is declared as an Object.
        return ObjectType$.MODULE$;
    }

    @Override
    public Value doExecute(Value period, EvaluationContext ctx) {
        // The argument is materialized once, and the three selections below all read from that one
        // value.
        Value materialized = period.materialize(ctx);
        // Missing or unselectable fields default to 0.
        Value selectedYears = this.yearsOrDefault(materialized, ctx);
        // A missing field, an explicit null, or a selection error that falls back all arrive here
        // as null. For example, with {days: 15}, years becomes 0.
        Value years = !CompiledControlFlow$.MODULE$.isNull(selectedYears, ctx) ? selectedYears : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
        // Fields are read in a fixed order: years, then months, then days. Each later helper is
        // also given the values already read.
        Value selectedMonths = this.monthsOrDefault(materialized, ctx, years);
        Value months = !CompiledControlFlow$.MODULE$.isNull(selectedMonths, ctx) ? selectedMonths : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
        Value selectedDays = this.daysOrDefault(materialized, ctx, years, months);
        Value days = !CompiledControlFlow$.MODULE$.isNull(selectedDays, ctx) ? selectedDays : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
        Value yearsText;
        // When the slot (0, 33) function reports true, the message is built by two "++" calls. For
        // years 1.5 the message reads "Field years: `1.5`, can not be decimal.", and yearsText
        // takes the result of the slot (1, 44) call.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 33), years, 200, 21, "dw::core::Periods", "isDecimal", ctx), ctx)) {
            yearsText = CompiledCallSite$.MODULE$.call1(
                    (FunctionValue) this.frame.variableAt(1, 44),
                    CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                            CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field years: `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", years, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 200, 57, "dw::core::Periods", "++", ctx), StringValue$.MODULE$.apply("`, can not be decimal."), 200, 57, "dw::core::Periods", "++", ctx), 200, 39, "dw::core::Periods", "fail", ctx);
        } else {
            // Otherwise the number is coerced to a String with the format "#", which gives the
            // integer text with no grouping and no decimal part, for example 2 → "2".
            ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", StringValue$.MODULE$.apply("#"));
            yearsText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", years, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, ctx), ctx);
        }

        Value monthsText;
        // Months follow the same rule as years, with their own message text and call-site labels.
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 33), months, 201, 21, "dw::core::Periods", "isDecimal", ctx), ctx)) {
            monthsText = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(1, 44), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                    CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field months: `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", months, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 201, 58, "dw::core::Periods", "++", ctx), StringValue$.MODULE$.apply("`, can not be decimal."), 201, 58, "dw::core::Periods", "++", ctx), 201, 40, "dw::core::Periods", "fail", ctx);
        } else {
            ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", StringValue$.MODULE$.apply("#"));
            monthsText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", months, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, ctx), ctx);
        }

        Value daysText;
        // Days follow the same rule. With {years: 1, days: 15}, the three texts are "1", "0" and
        // "15", and the result is built from "P1Y0M15D".
        if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 33), days, 202, 20, "dw::core::Periods", "isDecimal", ctx), ctx)) {
            daysText = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(1, 44), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                    CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field days: `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", days, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 202, 55, "dw::core::Periods", "++", ctx), StringValue$.MODULE$.apply("`, can not be decimal."), 202, 55, "dw::core::Periods", "++", ctx), 202, 37, "dw::core::Periods", "fail", ctx);
        } else {
            ArrayBuffer buffer = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
            CompiledTypeHelper$.MODULE$.addSchemaProperty(buffer, "format", StringValue$.MODULE$.apply("#"));
            daysText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", days, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, buffer, ctx), ctx);
        }

        // Builds "P<years>Y<months>M<days>D" and coerces it to a Period.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                        CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
                                                        StringValue$.MODULE$.apply("P"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", yearsText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 204, 5, "dw::core::Periods", "++", ctx),
                                                StringValue$.MODULE$.apply("Y"), 204, 5, "dw::core::Periods", "++", ctx),
                                        CompiledOperatorDispatch$.MODULE$.executeBinary("as", monthsText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 204, 5, "dw::core::Periods", "++", ctx),
                                StringValue$.MODULE$.apply("M"), 204, 5, "dw::core::Periods", "++", ctx),
                        CompiledOperatorDispatch$.MODULE$.executeBinary("as", daysText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 204, 5, "dw::core::Periods", "++", ctx),
                StringValue$.MODULE$.apply("D"), 204, 5, "dw::core::Periods", "++", ctx), TypeValue$.MODULE$.apply(PeriodType$.MODULE$), ctx);
    }


    /**
     * Runs the selection. When it throws one of the listed runtime errors, shouldFallbackOnDefault
     * decides the outcome: either NullValue (which doExecute then turns into 0) or a rethrow of
     * the same exception.
     */
    private Value yearsOrDefault(final Value period, final EvaluationContext ctx) {
        try {

            // A selection error is already handled inside selectYears, so only the other listed
            // errors reach the catch below.
            return this.selectYears(period, ctx);
        } catch (final UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException throwable) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
                return NullValue$.MODULE$;
            }
            // The exception is rethrown unchanged rather than wrapped, so callers still see its
            // original type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the Value Selector for "years" to the materialized argument. An
     * InvalidSelectionException, for example when the argument has no selectable field, is turned
     * into NullValue at once, without consulting the fallback rule.
     */
    private Value selectYears(final Value period, final EvaluationContext ctx) {
        try {

            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", period, NameValue$.MODULE$.apply("years"), ctx);
        } catch (final InvalidSelectionException throwable) {

            return NullValue$.MODULE$;
        }
    }

    /**
     * Follows the same two-step guard as yearsOrDefault, applied to the months field.
     */
    private Value monthsOrDefault(final Value period, final EvaluationContext ctx, final Value years) {
        try {

            return this.selectMonths(period, ctx, years);
        } catch (final UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException throwable) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
                return NullValue$.MODULE$;
            }
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Selects "months". An InvalidSelectionException becomes NullValue, exactly as for years.
     */
    private Value selectMonths(final Value period, final EvaluationContext ctx, final Value years) {
        try {

            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", period, NameValue$.MODULE$.apply("months"), ctx);
        } catch (final InvalidSelectionException throwable) {

            return NullValue$.MODULE$;
        }
    }

    /**
     * Follows the same two-step guard as yearsOrDefault, applied to the days field.
     */
    private Value daysOrDefault(final Value period, final EvaluationContext ctx, final Value years, final Value months) {
        try {

            return this.selectDays(period, ctx, years, months);
        } catch (final UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException | UserException | InvalidBase64ContentException | UnknownAlgorithmException | IllegalHMACArgumentException throwable) {
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(throwable, ctx)) {
                return NullValue$.MODULE$;
            }
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Selects "days". An InvalidSelectionException becomes NullValue, exactly as for years.
     */
    private Value selectDays(final Value period, final EvaluationContext ctx, final Value years, final Value months) {
        try {

            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", period, NameValue$.MODULE$.apply("days"), ctx);
        } catch (final InvalidSelectionException throwable) {

            return NullValue$.MODULE$;
        }
    }

    // Rethrows the exception unchanged, whether or not it is checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler does not require a checked exception
        // to be declared here. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)", so each catch branch visibly ends.
        throw (T) thrown;
    }
}
