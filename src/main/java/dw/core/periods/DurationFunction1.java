/*
 * Builds a Period from an object that may carry days, hours, minutes and seconds. Each field is
 * read by a select/read pair that turns a failed lookup, or a listed error the context allows to
 * fall back, into null. A null day count becomes 0, and each other null unit takes the fraction
 * left over from the unit above. Days, hours and minutes are cut to whole numbers by the frame
 * function at slot (0, 37), labelled floor. The parts are joined into the text P<d>DT<h>H<m>M<s>S,
 * which is finally coerced to Period.
 */
package dw.core.periods;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.PeriodType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.collection.mutable.ArrayBuffer;

public class DurationFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public DurationFunction1(Frame frame) {
      this.frame = frame;
   }

   /**
    * The single argument is declared as an object, which matches the lookups by key name below.
    */
   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(Value fields, EvaluationContext ctx) {
      // Materialized once because the same object is searched four times, once per unit.
      fields = fields.materialize(ctx);

      // days, defaulting to 0
      Value selectedDays = this.selectDays(fields, ctx);
      // isNull makes a failed lookup and an explicit null act alike, so both {} and {days: null}
      // count as zero days.
      Value days = !CompiledControlFlow$.MODULE$.isNull(selectedDays, ctx) ? selectedDays
            : NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0"));
      // wholeDays supplies the day digits of the result and, subtracted from days, gives the
      // fraction carried into hours.
      Value wholeDays = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 37), days, 127, 19,
            "dw::core::Periods", "floor", ctx);

      // hours, defaulting to the fractional part of the days
      Value selectedHours = this.selectHours(fields, ctx, days, wholeDays);
      // A given hours field replaces the carry rather than adding to it, so {days: 1.5, hours: 2}
      // yields 1 day and 2 hours and the half day is dropped. Without an hours field, {days: 1.5}
      // gives 0 + (1.5 - 1) * 24 = 12.
      Value hour = !CompiledControlFlow$.MODULE$.isNull(selectedHours, ctx) ? selectedHours
            : CompiledOperatorDispatch$.MODULE$.executeBinary("+",
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
            CompiledOperatorDispatch$.MODULE$.executeBinary("*",
            CompiledOperatorDispatch$.MODULE$.executeBinary("-", days, wholeDays, ctx),
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("24")), ctx), ctx);
      // wholeHour is what gets printed before H, and hour - wholeHour is the part passed on to
      // minutes.
      Value wholeHour = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 37), hour, 129, 19,
            "dw::core::Periods", "floor", ctx);

      // minutes, defaulting to the fractional part of the hours
      Value selectedMinutes = this.selectMinutes(fields, ctx, days, wholeDays, hour, wholeHour);
      // The same rule applies one level down: {hours: 1.5} gives minute = (1.5 - 1) * 60 = 30,
      // while an explicit minutes field wins over that carry.
      Value minute = !CompiledControlFlow$.MODULE$.isNull(selectedMinutes, ctx) ? selectedMinutes
            : CompiledOperatorDispatch$.MODULE$.executeBinary("+",
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
            CompiledOperatorDispatch$.MODULE$.executeBinary("*",
            CompiledOperatorDispatch$.MODULE$.executeBinary("-", hour, wholeHour, ctx),
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("60")), ctx), ctx);
      // wholeMinute is printed before M and is the base that the seconds carry is measured from.
      Value wholeMinute = CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 37), minute, 131, 19,
            "dw::core::Periods", "floor", ctx);

      // seconds, defaulting to the fractional part of the minutes
      Value selectedSeconds = this.selectSeconds(fields, ctx, minute, hour, days, wholeMinute, wholeHour, wholeDays);
      // Seconds are never floored, so a carried or given fraction stays in the string. Example:
      // minute 30.25 gives 0.25 * 60 = 15 seconds.
      Value second = !CompiledControlFlow$.MODULE$.isNull(selectedSeconds, ctx) ? selectedSeconds
            : CompiledOperatorDispatch$.MODULE$.executeBinary("+",
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
            CompiledOperatorDispatch$.MODULE$.executeBinary("*",
            CompiledOperatorDispatch$.MODULE$.executeBinary("-", minute, wholeMinute, ctx),
            NumberValue$.MODULE$.apply(Number$.MODULE$.apply("60")), ctx), ctx);

      // Builds "P<d>DT<h>H<m>M<s>S" and coerces it to a Period
      FunctionValue append = StringAppendStringFunctionValue$.MODULE$;
      // Every segment is appended to this prefix in this order: days, DT, hours, H, minutes, M,
      // seconds, S.
      StringValue prefix = StringValue$.MODULE$.apply("P");

      ArrayBuffer dayFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      // Format "#" prints only whole digits. The wholeDays value is already floored, so no rounding
      // happens here.
      CompiledTypeHelper$.MODULE$.addSchemaProperty(dayFormat, "format", StringValue$.MODULE$.apply("#"));
      // Each number is first converted to the String type that carries the format schema, then
      // coerced again to plain String before it is appended. The pieces are chained through the
      // append function, so wholeDays 1 makes withDays equal to P1DT.
      Value withDays = CompiledCallSite$.MODULE$.call2(append,
            CompiledCallSite$.MODULE$.call2(append, prefix,
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as", wholeDays,
            CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, dayFormat, ctx), ctx),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 134, 5, "dw::core::Periods", "++", ctx),
            StringValue$.MODULE$.apply("DT"), 134, 5, "dw::core::Periods", "++", ctx);

      // Uses the same format schema as for days, so a floored hour of 12 prints as 12 with no
      // decimal part.
      ArrayBuffer hourFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(hourFormat, "format", StringValue$.MODULE$.apply("#"));
      Value withHours = CompiledCallSite$.MODULE$.call2(append,
            CompiledCallSite$.MODULE$.call2(append, withDays,
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as", wholeHour,
            CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, hourFormat, ctx), ctx),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 134, 5, "dw::core::Periods", "++", ctx),
            StringValue$.MODULE$.apply("H"), 134, 5, "dw::core::Periods", "++", ctx);

      // Minutes reuse the whole-digit schema, while the seconds segment is converted with plain
      // String only.
      ArrayBuffer minuteFormat = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(minuteFormat, "format", StringValue$.MODULE$.apply("#"));
      // Full trace for {days: 1.5}: wholeDays 1, hour 12, wholeHour 12, minute 0, second 0. This
      // gives P1DT12H0M0S, which the final as turns into a Period value.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledCallSite$.MODULE$.call2(append,
            CompiledCallSite$.MODULE$.call2(append,
            CompiledCallSite$.MODULE$.call2(append,
            CompiledCallSite$.MODULE$.call2(append, withHours,
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as", wholeMinute,
            CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, minuteFormat, ctx), ctx),
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 134, 5, "dw::core::Periods", "++", ctx),
            StringValue$.MODULE$.apply("M"), 134, 5, "dw::core::Periods", "++", ctx),
            CompiledOperatorDispatch$.MODULE$.executeBinary("as",
            CompiledOperatorDispatch$.MODULE$.executeBinary("as", second,
            TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx),
            134, 5, "dw::core::Periods", "++", ctx), StringValue$.MODULE$.apply("S"), 134, 5, "dw::core::Periods",
            "++", ctx), TypeValue$.MODULE$.apply(PeriodType$.MODULE$), ctx);
   }

   /**
    * Only the six listed exception types reach shouldFallbackOnDefault. When it agrees, the day
    * count becomes null; a refused fallback, or any other throwable, goes out unchanged through
    * rethrow. The outer catch lets a value typed as Throwable be thrown without a throws clause.
    */
   private Value selectDays(final Value fields, final EvaluationContext evaluationContext) {
      try {
         try {
            return this.readDays(fields, evaluationContext);
         } catch (InvalidBase64ContentException | IllegalHMACArgumentException | UnknownAlgorithmException | UserException | UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException e) {
            Throwable ex = e;
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, evaluationContext)) {
               return NullValue$.MODULE$;
            } else {
               throw ex;
            }
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * A value selector on a key the object lacks can raise InvalidSelectionException. Turning that
    * into null lets the caller apply its default instead of failing.
    */
   private Value readDays(final Value fields, final EvaluationContext evaluationContext) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", fields, NameValue$.MODULE$.apply("days"), evaluationContext);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Applies the same fallback policy as selectDays to the hours key.
    */
   private Value selectHours(final Value fields, final EvaluationContext evaluationContext, final Value days, final Value wholeDays) {
      try {
         try {
            return this.readHours(fields, evaluationContext, days, wholeDays);
         } catch (InvalidBase64ContentException | IllegalHMACArgumentException | UnknownAlgorithmException | UserException | UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException e) {
            Throwable ex = e;
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, evaluationContext)) {
               return NullValue$.MODULE$;
            } else {
               throw ex;
            }
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Looks up hours. A failed selection yields null, which the caller replaces with the day carry.
    */
   private Value readHours(final Value fields, final EvaluationContext evaluationContext, final Value days, final Value wholeDays) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", fields, NameValue$.MODULE$.apply("hours"), evaluationContext);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Applies the same fallback policy as selectDays to the minutes key.
    */
   private Value selectMinutes(final Value fields, final EvaluationContext evaluationContext, final Value days, final Value wholeDays, final Value hour, final Value wholeHour) {
      try {
         try {
            return this.readMinutes(fields, evaluationContext, days, wholeDays, hour, wholeHour);
         } catch (InvalidBase64ContentException | IllegalHMACArgumentException | UnknownAlgorithmException | UserException | UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException e) {
            Throwable ex = e;
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, evaluationContext)) {
               return NullValue$.MODULE$;
            } else {
               throw ex;
            }
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Looks up minutes. A null result here makes the caller use the hour carry.
    */
   private Value readMinutes(final Value fields, final EvaluationContext evaluationContext, final Value days, final Value wholeDays, final Value hour, final Value wholeHour) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", fields, NameValue$.MODULE$.apply("minutes"), evaluationContext);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Applies the same fallback policy to the seconds key. A null result makes the caller derive
    * seconds from the minute fraction.
    */
   private Value selectSeconds(final Value fields, final EvaluationContext evaluationContext, final Value minute, final Value hour, final Value days, final Value wholeMinute, final Value wholeHour, final Value wholeDays) {
      try {
         try {
            return this.readSeconds(fields, evaluationContext, minute, hour, days, wholeMinute, wholeHour, wholeDays);
         } catch (InvalidBase64ContentException | IllegalHMACArgumentException | UnknownAlgorithmException | UserException | UnexpectedFunctionCallTypesException | UnsupportedTypeCoercionException e) {
            Throwable ex = e;
            if (CompiledControlFlow$.MODULE$.shouldFallbackOnDefault(ex, evaluationContext)) {
               return NullValue$.MODULE$;
            } else {
               throw ex;
            }
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Looks up seconds. A failed selection yields null rather than an error.
    */
   private Value readSeconds(final Value fields, final EvaluationContext evaluationContext, final Value minute, final Value hour, final Value days, final Value wholeMinute, final Value wholeHour, final Value wholeDays) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", fields, NameValue$.MODULE$.apply("seconds"), evaluationContext);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
      // The cast to T is erased and never checked, and callers let T be inferred as
      // RuntimeException, so checked exceptions pass without being declared. The RuntimeException
      // return type only lets callers write throw rethrow(t), so the compiler sees the path end.
      throw (T) t;
   }
}
