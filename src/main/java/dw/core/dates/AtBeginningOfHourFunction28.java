/*
 * Truncates a local date-time to the start of its hour. doExecute builds the text date + "T" +
 * two-digit hour + ":00:00.000" and coerces it to LocalDateTime, the type R() also declares for
 * the argument. Unlike the zoned variant, there is no timezone to carry, so only the hour field is
 * selected, through a helper that maps an InvalidSelectionException to null.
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
import org.mule.weave.v2.model.types.LocalDateType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

public  class AtBeginningOfHourFunction28 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;
   
   public AtBeginningOfHourFunction28(Frame frame){
      this.frame = frame;
   }
   
   @Override
   public Type R() {
      return LocalDateTimeType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value input, EvaluationContext context) {
      // input is read twice below, for the date part and the hour. Materializing it once means
      // both reads use the same evaluated value.
      input = input.materialize(context);
      // Going through LocalDate keeps only the calendar date, for example "2020-10-06", before "T"
      // is appended, so the input's minutes, seconds and fractions are discarded at this step.
      Value datePart = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), StringValue$.MODULE$.apply("T"), 517, 3, "dw::core::Dates", "++", context);
      Value hourValue = nullSafeHour(input, context);
      // The schema properties are built per call and hold just the format "00", which zero-pads
      // single-digit hours, so 7 becomes "07".
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "format", StringValue$.MODULE$.apply("00"));
      // The two ++ call sites nest so the hour text is appended before the suffix. For example,
      // 2020-10-06T07:45:12 yields "2020-10-06T" + "07" + ":00:00.000", which parses as
      // 2020-10-06T07:00:00.000.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, datePart, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", hourValue, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, propertiesArray, context), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), 517, 3, "dw::core::Dates", "++", context), StringValue$.MODULE$.apply(":00:00.000"), 517, 3, "dw::core::Dates", "++", context), TypeValue$.MODULE$.apply(LocalDateTimeType$.MODULE$), context);
   }
   
   // Selects the hour field, yielding null when the selection is invalid
   private Value nullSafeHour(Value value, EvaluationContext context){
      try{
         // Only InvalidSelectionException is turned into null, so other exceptions raised by the
         // selector reach the caller.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("hour"), context);
      }
      catch (InvalidSelectionException e){
         return NullValue$.MODULE$;
      }
   }
}
