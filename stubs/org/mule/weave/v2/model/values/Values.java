// Stand-in for the script runtime's value model: reading Java data out of values, and showing values.
package org.mule.weave.v2.model.values;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.values.math.Number;

public final class Values {
   private Values() {
   }

   public static StringValue string(String text) {
      return new StringValue(text);
   }

   public static NumberValue number(BigDecimal number) {
      return new NumberValue(new Number(number));
   }

   public static NumberValue number(long number) {
      return new NumberValue(Number.of(number));
   }

   /** The items of an array or a range, or null for any other value. */
   public static List<Value> itemsOrNull(Value value) {
      if (value instanceof ArrayValue) {
         return ((ArrayValue) value).value();
      }
      if (value instanceof RangeValue) {
         return ((RangeValue) value).items();
      }
      return null;
   }

   public static List<Value> items(Value value, EvaluationContext ctx) {
      List<Value> items = itemsOrNull(value.materialize(ctx));
      if (items == null) {
         throw unexpected("Array", value, ctx);
      }
      return items;
   }

   /** The text of a String, or the name of a key. */
   public static String text(Value value, EvaluationContext ctx) {
      Value text = value.materialize(ctx);
      if (text instanceof StringValue) {
         return ((StringValue) text).value();
      }
      if (text instanceof KeyValue) {
         return ((KeyValue) text).name();
      }
      throw unexpected("String", value, ctx);
   }

   public static BigDecimal decimal(Value value, EvaluationContext ctx) {
      Value number = value.materialize(ctx);
      if (number instanceof NumberValue) {
         return ((NumberValue) number).value().toBigDecimal();
      }
      throw unexpected("Number", value, ctx);
   }

   public static boolean bool(Value value, EvaluationContext ctx) {
      Value bool = value.materialize(ctx);
      if (bool instanceof BooleanValue) {
         return ((BooleanValue) bool).value();
      }
      throw unexpected("Boolean", value, ctx);
   }

   public static UnexpectedFunctionCallTypesException unexpected(String expected, Value value, EvaluationContext ctx) {
      return new UnexpectedFunctionCallTypesException("Expected " + expected + " but got " + value.valueType(ctx).name() + " " + show(value, ctx));
   }

   /** The text that `as String` gives the value. */
   public static String asText(Value value, EvaluationContext ctx) {
      return text(CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), ctx);
   }

   /** The value written as the script language writes it. */
   public static String show(Value value, EvaluationContext ctx) {
      Value shown = value.materialize(ctx);
      if (shown instanceof StringValue) {
         return "\"" + ((StringValue) shown).value().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
      }
      if (shown instanceof KeyValue) {
         return ((KeyValue) shown).name();
      }
      if (shown instanceof ObjectValue) {
         return ((ObjectValue) shown).entries().stream()
               .map(entry -> entry.key().name() + ": " + show(entry.value(), ctx))
               .collect(Collectors.joining(", ", "{", "}"));
      }
      List<Value> items = itemsOrNull(shown);
      if (items != null) {
         return items.stream().map(item -> show(item, ctx)).collect(Collectors.joining(", ", "[", "]"));
      }
      if (shown instanceof NumberValue) {
         return ((NumberValue) shown).value().toString();
      }
      if (shown instanceof BooleanValue) {
         return String.valueOf(((BooleanValue) shown).value());
      }
      if (shown instanceof RegexValue) {
         return "/" + ((RegexValue) shown).value() + "/";
      }
      if (shown instanceof TypeValue) {
         return ((TypeValue) shown).type().name();
      }
      if (shown instanceof FunctionValue) {
         return "(function " + ((FunctionValue) shown).name() + ")";
      }
      if (shown instanceof BinaryValue) {
         return "(binary of " + ((BinaryValue) shown).value().length + " bytes)";
      }
      if (shown == NullValue$.MODULE$) {
         return "null";
      }
      if (shown instanceof NamespaceValue) {
         return "ns " + ((NamespaceValue) shown).prefix() + " " + ((NamespaceValue) shown).uri();
      }
      if (shown instanceof UriValue) {
         return ((UriValue) shown).value();
      }
      if (shown instanceof PeriodValue || shown instanceof LocalDateValue || shown instanceof DateTimeValue || shown instanceof LocalDateTimeValue
            || shown instanceof LocalTimeValue || shown instanceof TimeValue || shown instanceof TimeZoneValue) {
         return "|" + asText(shown, ctx) + "|";
      }
      return shown.toString();
   }
}
