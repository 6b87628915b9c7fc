/*
 * Builds a DateTime from an object holding year, month, day, hour, minutes, seconds and timeZone
 * fields. doExecute first reads each field through a select helper, which turns an
 * InvalidSelectionException into null. It then formats the year with four digits. Month, day,
 * hour, minutes and seconds are passed, in that order, through the function held in the frame,
 * together with a range lambda and an error message, and each result is formatted as two-digit
 * text. Finally the parts are joined as year-month-dayThour:minute:second plus the time zone text,
 * and that string is converted to a DateTime.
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
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

/**
 * A one-argument function value. The Frame given to the constructor supplies the checking function
 * that doExecute reads with variableAt, and it is handed on to every lambda that doExecute
 * creates.
 */
public class DateTimeFunction7 extends AbstractUnaryFunctionValue implements FrameAware {
   /**
    * Read by doExecute each time it runs, both to fetch the checking function and to build the
    * LambdaFunction range tests.
    */
   private final Frame frame;

   public DateTimeFunction7(Frame frame) {
      this.frame = frame;
   }

   /**
    * R gives the type the single argument is declared to have: an object, since every field below
    * is selected from it by key.
    */
   public Type R() {
      return ObjectType$.MODULE$;
   }

   /**
    * Example: {year: 2024, month: 3, day: 5, hour: 7, minutes: 8, seconds: 9, timeZone: "Z"} gives
    * the text "2024-03-05T07:08:09Z", which the last step turns into a DateTime. Each intermediate
    * result is a Value, so the pieces are combined with the "as" and "++" operators through
    * dispatch, not with Java string operations.
    */
   public Value doExecute(Value input, EvaluationContext ctx) {
      // Materializing once up front means the seven field selections below all read the same
      // evaluated object.
      input = input.materialize(ctx);
      // All six date and time fields are selected before any range check runs, so each one is read
      // even when an earlier field will later be rejected.
      Value seconds = this.selectSeconds(input, ctx);
      Value minutes = this.selectMinutes(input, ctx, seconds);
      Value hour = this.selectHour(input, ctx, seconds, minutes);
      Value day = this.selectDay(input, ctx, seconds, minutes, hour);
      Value month = this.selectMonth(input, ctx, seconds, minutes, hour, day);
      // Year gets no range check. The "0000" format zero-pads it, so a year of 999 goes into the
      // result as "0999".
      ArrayBuffer yearSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(yearSchema, "format", StringValue$.MODULE$.apply("0000"));
      // selectYear runs only here, after month has been read. Its Value goes straight into the
      // String conversion, while the other five fields first go through the frame function.
      Value yearText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.selectYear(input, ctx, day, seconds, month, minutes, hour), CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, yearSchema, ctx), ctx);
      // The frame function gets three arguments: the month as selected, a LambdaFunction8 built on
      // the same frame, and the message. For month 13 the message reads "Field 'month': `13` must
      // be between 1 and 12.". Java evaluates the arguments before the call, so the message is
      // assembled even for a valid month. The call's result, checkedMonth, is what gets formatted
      // next.
      Value checkedMonth = CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(2, 41), this.monthOrNull(input, ctx, day, yearText, seconds, month, minutes, hour), new LambdaFunction8(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'month': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.monthOrNullForMessage(input, ctx, day, yearText, seconds, month, minutes, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 245, 78, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 12."), 245, 78, "dw::core::Dates", "++", ctx), 245, 19, "dw::core::Dates", "failIf", ctx);
      // two-digit text: String {format: "00"}
      ArrayBuffer monthSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(monthSchema, "format", StringValue$.MODULE$.apply("00"));
      // The "00" format pads single digits, so month 3 becomes "03", while 12 stays "12".
      Value monthText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedMonth, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, monthSchema, ctx), ctx);
      // The day follows the same pattern, using a LambdaFunction9 and a message ending "must be
      // between 1 and 31.". A day of 32 gives "Field 'day': `32` must be between 1 and 31.". The
      // checks run month first, then day, hour, minutes and seconds, so a bad month is tested
      // before a bad day.
      Value checkedDay = CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(2, 41), this.dayOrNull(input, ctx, day, yearText, seconds, monthText, month, minutes, hour), new LambdaFunction9(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'day': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.dayOrNullForMessage(input, ctx, day, yearText, seconds, monthText, month, minutes, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 246, 67, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 1 and 31."), 246, 67, "dw::core::Dates", "++", ctx), 246, 17, "dw::core::Dates", "failIf", ctx);
      ArrayBuffer daySchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(daySchema, "format", StringValue$.MODULE$.apply("00"));
      // A day of 5 becomes "05".
      Value dayText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedDay, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, daySchema, ctx), ctx);
      // The hour test is LambdaFunction10, which returns true below 0 or above 23. An hour of 24
      // therefore tests true and is paired with the message "Field 'hours': `24` must be between 0
      // and 23.".
      Value checkedHour = CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(2, 41), this.hourOrNull(input, ctx, day, dayText, yearText, seconds, monthText, month, minutes, hour), new LambdaFunction10(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'hours': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.hourOrNullForMessage(input, ctx, day, dayText, yearText, seconds, monthText, month, minutes, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 247, 72, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 23."), 247, 72, "dw::core::Dates", "++", ctx), 247, 19, "dw::core::Dates", "failIf", ctx);
      ArrayBuffer hourSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(hourSchema, "format", StringValue$.MODULE$.apply("00"));
      // An hour of 7 becomes "07". An hour of 0 becomes "00", which is still inside the accepted
      // range.
      Value hourText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedHour, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, hourSchema, ctx), ctx);
      // The minutes test is LambdaFunction11, which returns true outside 0..59. A minute value of
      // 60 is paired with "Field 'minutes': `60` must be between 0 and 59.".
      Value checkedMinutes = CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(2, 41), this.minutesOrNull(input, ctx, day, dayText, yearText, hourText, seconds, monthText, month, minutes, hour), new LambdaFunction11(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'minutes': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.minutesOrNullForMessage(input, ctx, day, dayText, yearText, hourText, seconds, monthText, month, minutes, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 248, 86, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 59."), 248, 86, "dw::core::Dates", "++", ctx), 248, 21, "dw::core::Dates", "failIf", ctx);
      ArrayBuffer minuteSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(minuteSchema, "format", StringValue$.MODULE$.apply("00"));
      Value minuteText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedMinutes, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, minuteSchema, ctx), ctx);
      // Seconds are checked last, using a LambdaFunction12 and the same 0..59 message text as
      // minutes. By the time the string is joined, all five checked fields have been through the
      // frame function.
      Value checkedSeconds = CompiledCallSite$.MODULE$.call3((FunctionValue)this.frame.variableAt(2, 41), this.secondsOrNull(input, ctx, minuteText, day, dayText, yearText, hourText, seconds, monthText, month, minutes, hour), new LambdaFunction12(this.frame), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("Field 'seconds': `"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.secondsOrNullForMessage(input, ctx, minuteText, day, dayText, yearText, hourText, seconds, monthText, month, minutes, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 249, 86, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("` must be between 0 and 59."), 249, 86, "dw::core::Dates", "++", ctx), 249, 21, "dw::core::Dates", "failIf", ctx);
      ArrayBuffer secondSchema = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(secondSchema, "format", StringValue$.MODULE$.apply("00"));
      // A seconds value of 9 becomes "09". secondText is the last numeric piece appended before
      // the time zone.
      Value secondText = CompiledOperatorDispatch$.MODULE$.executeBinary("as", checkedSeconds, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, secondSchema, ctx), ctx);
      // year-month-dayThour:minute:second followed by the time zone, read as a DateTime
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", yearText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), StringValue$.MODULE$.apply("-"), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", monthText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("-"), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", dayText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply("T"), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", hourText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply(":"), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", minuteText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), StringValue$.MODULE$.apply(":"), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", secondText, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", this.selectTimeZone(input, ctx, minuteText, day, dayText, yearText, hourText, seconds, monthText, month, minutes, secondText, hour), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 251, 6, "dw::core::Dates", "++", ctx), TypeValue$.MODULE$.apply(DateTimeType$.MODULE$), ctx);
   }

   /**
    * Selects the "seconds" key with the "Value Selector" operator. If that selection throws
    * InvalidSelectionException the result is null, so a failed selection reaches the later steps
    * as a value rather than as an exception. The other select helpers follow the same shape.
    */
   private Value selectSeconds(Value input, EvaluationContext context) {
      try {
         // Keys must match exactly: "seconds" and "minutes" are plural, while "hour", "day",
         // "month" and "year" are singular.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("seconds"), context);
      } catch (InvalidSelectionException e) {
         // A null here is what the seconds check and its error message later receive.
         return NullValue$.MODULE$;
      }
   }

   /**
    * Same as selectSeconds, for the "minutes" key.
    */
   private Value selectMinutes(Value input, EvaluationContext context, Value seconds) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("minutes"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Same as selectSeconds, for the "hour" key, although the error message later calls this field
    * 'hours'.
    */
   private Value selectHour(Value input, EvaluationContext context, Value seconds, Value minutes) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("hour"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Same as selectSeconds, for the "day" key.
    */
   private Value selectDay(Value input, EvaluationContext context, Value seconds, Value minutes, Value hour) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("day"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Same as selectSeconds, for the "month" key.
    */
   private Value selectMonth(Value input, EvaluationContext context, Value seconds, Value minutes, Value hour, Value day) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("month"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Same as selectSeconds, for the "year" key. Its result goes directly into the "0000" String
    * conversion.
    */
   private Value selectYear(Value input, EvaluationContext context, Value day, Value seconds, Value month, Value minutes, Value hour) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("year"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Each ...OrNull pair returns the field value selected earlier, unchanged. The plain copy is
    * the value handed to failIf, and the ...ForMessage copy is turned into text for that check's
    * error message.
    */
   private Value monthOrNull(Value input, EvaluationContext context, Value day, Value yearText, Value seconds, Value month, Value minutes, Value hour) {
      try {
         return month;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value monthOrNullForMessage(Value input, EvaluationContext context, Value day, Value yearText, Value seconds, Value month, Value minutes, Value hour) {
      try {
         return month;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Although dayOrNull receives monthText, it returns the untouched day selection, not any
    * formatted text.
    */
   private Value dayOrNull(Value input, EvaluationContext context, Value day, Value yearText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return day;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value dayOrNullForMessage(Value input, EvaluationContext context, Value day, Value yearText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return day;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value hourOrNull(Value input, EvaluationContext context, Value day, Value dayText, Value yearText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return hour;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value hourOrNullForMessage(Value input, EvaluationContext context, Value day, Value dayText, Value yearText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return hour;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value minutesOrNull(Value input, EvaluationContext context, Value day, Value dayText, Value yearText, Value hourText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return minutes;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value minutesOrNullForMessage(Value input, EvaluationContext context, Value day, Value dayText, Value yearText, Value hourText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return minutes;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Returns the raw seconds Value selected at the start, not minuteText, which comes before it in
    * the parameter list.
    */
   private Value secondsOrNull(Value input, EvaluationContext context, Value minuteText, Value day, Value dayText, Value yearText, Value hourText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return seconds;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value secondsOrNullForMessage(Value input, EvaluationContext context, Value minuteText, Value day, Value dayText, Value yearText, Value hourText, Value seconds, Value monthText, Value month, Value minutes, Value hour) {
      try {
         return seconds;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * The time zone is selected last, after all five checks have produced their formatted text.
    */
   private Value selectTimeZone(Value input, EvaluationContext context, Value minuteText, Value day, Value dayText, Value yearText, Value hourText, Value seconds, Value monthText, Value month, Value minutes, Value secondText, Value hour) {
      try {
         // In doExecute this value is converted to String twice and appended directly after the
         // seconds, so a zone of "+02:00" gives text ending "T07:08:09+02:00".
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", input, NameValue$.MODULE$.apply("timeZone"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
