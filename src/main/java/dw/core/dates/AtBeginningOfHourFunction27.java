/*
 * Truncates a zoned date-time to the start of its hour by rebuilding it as text. doExecute joins
 * the date part with "T", the two-digit hour, the fixed ":00:00.000" suffix and the timezone text.
 * It then coerces the string to DateTime, the same type R() declares for the argument. The two
 * private helpers read the hour and timezone fields and turn an InvalidSelectionException into a
 * null value instead of letting it propagate.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.DateTimeType$;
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

public  class AtBeginningOfHourFunction27 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;
   
   public AtBeginningOfHourFunction27(Frame frame){
      this.frame = frame;
   }
   
   @Override
   public Type R() {
      return DateTimeType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value input, EvaluationContext context) {
      // input is read three times below, for the date part, the hour and the timezone.
      // Materializing it once means all three reads see the same fully evaluated value.
      input = input.materialize(context);
      // Coercing to LocalDate first drops the time and zone, leaving text such as "2020-10-06", to
      // which the "T" separator is appended.
      Value datePart = CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(LocalDateType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), StringValue$.MODULE$.apply("T"), 469, 3, "dw::core::Dates", "++", context);
      Value hourValue = nullSafeHour(input, context);
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      // The "00" format zero-pads the hour to two digits, so hour 5 becomes "05" and the hour
      // keeps its fixed position between "T" and the ":00:00.000" suffix.
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "format", StringValue$.MODULE$.apply("00"));
      // Innermost call first: datePart ++ hour text, then ++ ":00:00.000", then ++ timezone text,
      // and the whole string is coerced to DateTime. For example, 2020-10-06T18:23:20.351-03:00
      // gives "2020-10-06T" + "18" + ":00:00.000" + "-03:00", which parses as
      // 2020-10-06T18:00:00.000-03:00.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, datePart, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", hourValue, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, propertiesArray, context), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), 469, 3, "dw::core::Dates", "++", context), StringValue$.MODULE$.apply(":00:00.000"), 469, 3, "dw::core::Dates", "++", context), CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", nullSafeTimezone(input, context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), 469, 3, "dw::core::Dates", "++", context), TypeValue$.MODULE$.apply(DateTimeType$.MODULE$), context);
   }
   
   // Selects the hour field, yielding null when the selection is invalid
   private Value nullSafeHour(Value value, EvaluationContext context){
      try{
         // Selects by the name "hour" through the "Value Selector" operator. Only
         // InvalidSelectionException is caught, so any other exception from the selector reaches
         // the caller.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("hour"), context);
      }
      catch (InvalidSelectionException e){
         return NullValue$.MODULE$;
      }
   }
   
   // Selects the timezone field, yielding null when the selection is invalid
   private Value nullSafeTimezone(Value value, EvaluationContext context){
      try{
         // Same pattern for the "timezone" field. A null returned here still flows into the two
         // String coercions in doExecute.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("timezone"), context);
      }
      catch (InvalidSelectionException e){
         return NullValue$.MODULE$;
      }
   }
}
