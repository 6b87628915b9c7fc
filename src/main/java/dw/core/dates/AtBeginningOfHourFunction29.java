/*
 * Truncates a local time to the start of its hour. doExecute selects the hour field, formats it as
 * two digits, appends ":00:00.000" and coerces the string back to LocalTime, the type R() declares
 * for the argument. The hour helper returns null in place of an InvalidSelectionException, so that
 * null value, rather than an exception from selection, reaches the String coercion.
 */
package dw.core.dates;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.LocalTimeType$;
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

public  class AtBeginningOfHourFunction29 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;
   
   public AtBeginningOfHourFunction29(Frame frame){
      this.frame = frame;
   }
   
   @Override
   public Type R() {
      return LocalTimeType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value input, EvaluationContext context) {
      // input is read only once, so it is not materialized first. A time has no date part, so
      // only the hour carries over.
      Value hourValue = nullSafeHour(input, context);
      // The "00" format zero-pads, so hour 9 becomes "09" while hour 23 stays "23".
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "format", StringValue$.MODULE$.apply("00"));
      // The hour text is the first operand of ++ and the fixed minutes-and-seconds suffix is the
      // second. For example, 09:41:05 yields "09" + ":00:00.000", which is coerced to the
      // LocalTime 09:00:00.000.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", hourValue, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, propertiesArray, context), context), TypeValue$.MODULE$.apply(StringType$.MODULE$), context), StringValue$.MODULE$.apply(":00:00.000"), 565, 3, "dw::core::Dates", "++", context), TypeValue$.MODULE$.apply(LocalTimeType$.MODULE$), context);
   }
   
   // Selects the hour field, yielding null when the selection is invalid
   private Value nullSafeHour(Value value, EvaluationContext context){
      try{
         // Name-based selection through the "Value Selector" operator. Only
         // InvalidSelectionException is caught here, so other exceptions reach the caller.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", value, NameValue$.MODULE$.apply("hour"), context);
      }
      catch (InvalidSelectionException e){
         return NullValue$.MODULE$;
      }
   }
}
