/*
 * Returns the first day of the month of a date value as a LocalDate. doExecute subtracts day − 1
 * days from the input, using the frame function at (1, 7) that the call site labels "days". It
 * then coerces the result through String to LocalDate. Unlike the LocalDateTime variant, this one
 * does not coerce the input to LocalDate first and appends no time suffix. For 2024-03-31, day 31
 * gives 30 days back and the result 2024-03-01.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class AtBeginningOfMonthFunction33 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame that provides the days function, read at slot (1, 7) on each call.
     */
    private final Frame frame;

    public AtBeginningOfMonthFunction33(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return LocalDateType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ev) {
        // The input is materialized once because both the subtraction and safeSelectDay read it.
        input = input.materialize(ev);
        // A day of 1 yields days(0), so a date that is already the first of the month comes back
        // as the same date.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as",
          CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("-",
              input,
              (CompiledCallSite$.MODULE$.call1(
                (FunctionValue) frame.variableAt(1, 7),
                CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                  safeSelectDay(input, ev),
                  NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ev),
                849, 16, "dw::core::Dates", "days", ev)), ev),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
          TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
          TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ev);
    }

    /**
     * Returns the day field, or NullValue when selection raises InvalidSelectionException.
     */
    private Value safeSelectDay(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("day"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
