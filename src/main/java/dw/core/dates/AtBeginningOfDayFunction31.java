/*
 * Moves a local date-time to midnight of the same day. doExecute coerces the argument to LocalDate
 * to drop the time and turns that date into its string form. It then appends the literal
 * "T00:00:00.000" and coerces the joined text back to LocalDateTime, the same type R() declares
 * for the argument.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalDateTimeType$;
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

public  class AtBeginningOfDayFunction31 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;
   
   public AtBeginningOfDayFunction31(Frame frame){
      this.frame = frame;
   }
   
   @Override
   public Type R() {
      return LocalDateTimeType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value input, EvaluationContext context) {
      // Innermost first: input as LocalDate, then as String twice, then the ++ call site adds the
      // midnight suffix, and the outer `as` parses the text. For example, 2020-10-06T18:23:20
      // becomes "2020-10-06" + "T00:00:00.000", which parses to 2020-10-06T00:00:00.000.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), StringValue$.MODULE$.apply("T00:00:00.000"), 705, 3, "dw::core::Dates", "++", context), TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$), context);
   }
}
