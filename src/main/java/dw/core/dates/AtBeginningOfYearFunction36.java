/*
 * Returns midnight on the first day of the year of a date-bearing value, as a LocalDateTime.
 * doExecute reads dayOfYear, coerces the input to LocalDate and subtracts dayOfYear − 1 days
 * through the frame function at (1, 7), labelled "days". It then renders the date as text, appends
 * "T00:00:00.000" and coerces the string to LocalDateTime. For 2024-02-14, dayOfYear is 45, so 44
 * days are subtracted, giving "2024-01-01T00:00:00.000".
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.LocalDateType$;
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

public class AtBeginningOfYearFunction36 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame from which the days function is read at slot (1, 7).
     */
    private final Frame frame;

    public AtBeginningOfYearFunction36(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return LocalDateTimeType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ev) {
        // The input is materialized once because two things read it: safeSelectDayOfYear, and the
        // LocalDate coercion that forms the base of the subtraction. A dayOfYear of 1 gives
        // days(0) and keeps the same date, and the time part is still replaced by the midnight
        // suffix.
        input = input.materialize(ev);        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
          CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                  input,
                  TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ev),
                (CompiledCallSite$.MODULE$.call1(
                  (FunctionValue) frame.variableAt(1, 7),
                  CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                    safeSelectDayOfYear(input, ev),
                    NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ev),
                  1094, 31, "dw::core::Dates", "days", ev)), ev),
              TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
          StringValue$.MODULE$.apply("T00:00:00.000"), 1094, 3, "dw::core::Dates", "++", ev),
        TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$), ev);
    }

    /**
     * Returns the dayOfYear field, or NullValue when InvalidSelectionException is raised, so the
     * dayOfYear − 1 step receives null.
     */
    private Value safeSelectDayOfYear(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("dayOfYear"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
