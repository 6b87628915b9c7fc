/*
 * Gives dw::core::Dates its today function by calling dw::Core's now through import 0 and
 * converting the result with as.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

/**
 * Zero-argument function returning today's date: the now function of the imported dw::Core,
 * coerced to a Date, which keeps the date part in now's own time zone.
 */
public class TodayFunction1 extends AbstractEmptyFunctionValue implements FrameAware {
   private final Frame frame;

   public TodayFunction1(Frame frame) {
      this.frame = frame;
   }

   // now() as Date
   public Value doExecute(EvaluationContext ctx) {
      // Slot 123 of import 0 is where CoreModule puts now. It is called with no arguments, and the
      // result goes to the as operator with the LocalDate type value, so moving now to another
      // Core slot would break this read.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(0, 123), 44, 3, "dw::core::Dates", "now", ctx), TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), ctx);
   }
}
