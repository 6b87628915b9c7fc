/*
 * Returns the first day of the year of a date-bearing value as a LocalDate. doExecute coerces the
 * input to LocalDate and subtracts dayOfYear − 1 days, using the frame function at (1, 7) that the
 * call site labels "days". It then coerces the result through String back to LocalDate. For
 * 2023-12-31, dayOfYear 365 gives 364 days back and the result 2023-01-01.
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

public class AtBeginningOfYearFunction37 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame that supplies the days function used by doExecute.
     */
    private final Frame frame;

    public AtBeginningOfYearFunction37(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return LocalDateType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ev) {
        // The input is materialized once so the dayOfYear selection and the LocalDate coercion
        // read the same value.
        input = input.materialize(ev);
        // Unlike the month and week LocalDate variants, this one coerces the input to LocalDate
        // before subtracting, so any time part is dropped before the day arithmetic. A dayOfYear
        // of 1 gives days(0) and the same date.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as",
          CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                  input,
                  TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ev),
                CompiledCallSite$.MODULE$.call1(
                  (FunctionValue) frame.variableAt(1, 7),
                  CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                    safeSelectDayOfYear(input, ev),
                    NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ev),
                  1143, 22, "dw::core::Dates", "days", ev),
                ev),
              TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ev),
          TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ev);
    }

    /**
     * Returns the dayOfYear field, or NullValue when selection raises InvalidSelectionException.
     */
    private Value safeSelectDayOfYear(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("dayOfYear"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
