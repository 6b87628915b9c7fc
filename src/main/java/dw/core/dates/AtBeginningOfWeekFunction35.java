/*
 * Returns the LocalDate at the start of the week that contains a date value. doExecute takes
 * dayOfWeek modulo 7 through the frame function at (0, 26), subtracts that many days from the
 * input with the function at (1, 7), and coerces the result through String to LocalDate. Unlike
 * the LocalDateTime variant, this one adds no midnight suffix and does not first coerce the input
 * to LocalDate.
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

public class AtBeginningOfWeekFunction35 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame that provides the mod and days functions, read on each call.
     */
    private final Frame frame;

    public AtBeginningOfWeekFunction35(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return LocalDateType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ev) {
        // The input is materialized first so safeSelectDayOfWeek and the subtraction share one
        // evaluated value.
        input = input.materialize(ev);
        // A dayOfWeek of 5 gives an offset of 5, and the date moves back five days. A dayOfWeek of
        // 7 gives 0 and returns the same date.
        final Value dayIndex = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 26), safeSelectDayOfWeek(input, ev), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("7")), 996, 16, "dw::core::Dates", "mod", ev);
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as",
          CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                input,
                CompiledCallSite$.MODULE$.call1(
                  (FunctionValue) frame.variableAt(1, 7),
                  dayIndex,
                  998, 14, "dw::core::Dates", "days", ev),
                ev),
              TypeValue$.MODULE$.apply(StringType$.MODULE$),
              ev),
            TypeValue$.MODULE$.apply(StringType$.MODULE$),
            ev),
          TypeValue$.MODULE$.apply(LocalDateType$.MODULE$),
          ev);


    }

    /**
     * Returns the dayOfWeek field, or NullValue when selection raises InvalidSelectionException.
     */
    private Value safeSelectDayOfWeek(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("dayOfWeek"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
