/*
 * Moves a date-bearing value back to the start of its week and returns midnight of that day as a
 * LocalDateTime. doExecute first reduces the dayOfWeek field modulo 7 with the frame function at
 * (0, 26), which the call site labels "mod". It subtracts that many days from the input coerced to
 * LocalDate, through the "days" function at (1, 7). It then appends "T00:00:00.000" and coerces to
 * LocalDateTime. A dayOfWeek of 7 reduces to 0, so such a date is kept as it is; a dayOfWeek of 3
 * moves back three days.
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

public class AtBeginningOfWeekFunction34 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Frame that holds both helper functions used by doExecute, at slots (0, 26) and (1, 7).
     */
    private final Frame frame;

    public AtBeginningOfWeekFunction34(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return LocalDateTimeType$.MODULE$;
    }

    public Value doExecute(Value input, EvaluationContext ev) {
        input = input.materialize(ev);
        // The offset is computed before the main expression. For dayOfWeek values from 1 to 7 it
        // stays between 0 and 6, and only 7 wraps to 0.
        final Value dayIndex = CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 26), safeSelectDayOfWeek(input, ev), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("7")), 944, 16, "dw::core::Dates", "mod", ev);
        // The date part is rendered as text and the fixed midnight suffix is appended, so any time
        // of day in the input is discarded.
        return CompiledOperatorDispatch$.MODULE$.executeBinary("as",
          CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$,
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
              CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                CompiledOperatorDispatch$.MODULE$.executeBinary("-",
                  CompiledOperatorDispatch$.MODULE$.executeBinary("as",
                    input,
                    TypeValue$.MODULE$.apply(LocalDateType$.MODULE$),
                    ev),
                  CompiledCallSite$.MODULE$.call1(
                    (FunctionValue) frame.variableAt(1, 7),
                    dayIndex,
                    946, 31, "dw::core::Dates", "days", ev),
                  ev),
                TypeValue$.MODULE$.apply(StringType$.MODULE$),
                ev),
              TypeValue$.MODULE$.apply(StringType$.MODULE$),
              ev),
            StringValue$.MODULE$.apply("T00:00:00.000"),
            946, 3, "dw::core::Dates", "++", ev),
          TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$),
          ev);


    }

    /**
     * Selects dayOfWeek and returns NullValue when InvalidSelectionException is raised, so the mod
     * call then receives null.
     */
    private Value safeSelectDayOfWeek(Value value, EvaluationContext ec) {
        try {
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("dayOfWeek"), ec);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }



}
