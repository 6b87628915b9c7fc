// Stand-in for the script runtime's builtin overloads of dw::Core that the compiled classes call and
// that no class of the project holds.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;
import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.empty;
import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.unary;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.RegexType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.types.UnionType;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.RangeValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.Values;
import scala.Option;

public final class CoreFunctions {
   private static final Type TEXT = new UnionType(new Type[]{StringType$.MODULE$, NumberType$.MODULE$, org.mule.weave.v2.model.types.BooleanType$.MODULE$});

   private CoreFunctions() {
   }

   private static Value bool(boolean value) {
      return BooleanValue$.MODULE$.apply(value);
   }

   private static List<Value> characters(String text) {
      List<Value> characters = new ArrayList<>();
      text.codePoints().forEach(c -> characters.add(new StringValue(new String(Character.toChars(c)))));
      return characters;
   }

   /** find(text, text): the index of each occurrence; find(text, regex): the start and end of each match; find(array, item): the index of each equal item. */
   public static List<FunctionValue> find() {
      return List.of(
            binary("find", StringType$.MODULE$, StringType$.MODULE$, (text, part, ctx) -> {
               String t = Values.text(text, ctx);
               String p = Values.text(part, ctx);
               List<Value> found = new ArrayList<>();
               for (int i = t.indexOf(p); i >= 0 && i <= t.length(); i = t.indexOf(p, i + 1)) {
                  found.add(Values.number(t.codePointCount(0, i)));
                  if (p.isEmpty() && i == t.length()) {
                     break;
                  }
               }
               return new ArrayValue(found);
            }),
            binary("find", StringType$.MODULE$, RegexType$.MODULE$, (text, regex, ctx) -> {
               String t = Values.text(text, ctx);
               Matcher matcher = Pattern.compile(((RegexValue) regex).value()).matcher(t);
               List<Value> found = new ArrayList<>();
               while (matcher.find()) {
                  found.add(new ArrayValue(List.of(Values.number(t.codePointCount(0, matcher.start())), Values.number(t.codePointCount(0, matcher.end())))));
               }
               return new ArrayValue(found);
            }),
            binary("find", ArrayType$.MODULE$, AnyType$.MODULE$, (array, item, ctx) -> {
               List<Value> items = Values.items(array, ctx);
               List<Value> found = new ArrayList<>();
               for (int i = 0; i < items.size(); i++) {
                  if (org.mule.weave.v2.runtime.core.operators.ComparisonOperators.same(items.get(i), item, ctx)) {
                     found.add(Values.number(i));
                  }
               }
               return new ArrayValue(found);
            }));
   }

   public static FunctionValue to() {
      return binary("to", NumberType$.MODULE$, NumberType$.MODULE$, (from, to, ctx) -> new RangeValue(Values.decimal(from, ctx).longValueExact(), Values.decimal(to, ctx).longValueExact()));
   }

   /**
    * Folds the items with the function, called with the item and the accumulator. Where the
    * function's accumulator has a default, the fold starts from it; else from the first item, and an
    * empty array gives null.
    */
   public static List<FunctionValue> reduce() {
      return List.of(
            binary("reduce", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> fold(Values.items(array, ctx), (FunctionValue) function, ctx)),
            binary("reduce", StringType$.MODULE$, FunctionType$.MODULE$, (text, function, ctx) -> fold(characters(Values.text(text, ctx)), (FunctionValue) function, ctx)));
   }

   private static Value fold(List<Value> items, FunctionValue function, EvaluationContext ctx) {
      Option<ValueProvider> initial = function.defaultOf(1);
      if (!initial.isDefined() && items.isEmpty()) {
         return NullValue$.MODULE$;
      }
      Value accumulator = initial.isDefined() ? initial.get().value(ctx) : items.get(0);
      for (int i = initial.isDefined() ? 0 : 1; i < items.size(); i++) {
         accumulator = function.call(new Value[]{items.get(i), accumulator}, ctx);
      }
      return accumulator;
   }

   public static FunctionValue mod() {
      return binary("mod", NumberType$.MODULE$, NumberType$.MODULE$, (dividend, divisor, ctx) -> Values.number(Values.decimal(dividend, ctx).remainder(Values.decimal(divisor, ctx))));
   }

   /**
    * trim(null) throws in this stub, since only a String overload exists, unlike DataWeave, whose
    * null overload of trim gives null.
    */
   public static FunctionValue trim() {
      return unary("trim", StringType$.MODULE$, (text, ctx) -> new StringValue(Values.text(text, ctx).trim()));
   }

   /**
    * No overload here takes null, so isEmpty(null) throws in this stub, while DataWeave's isEmpty
    * gives true for null.
    */
   public static List<FunctionValue> isEmpty() {
      return List.of(
            unary("isEmpty", StringType$.MODULE$, (text, ctx) -> bool(Values.text(text, ctx).isEmpty())),
            unary("isEmpty", ArrayType$.MODULE$, (array, ctx) -> bool(Values.items(array, ctx).isEmpty())),
            unary("isEmpty", ObjectType$.MODULE$, (object, ctx) -> bool(((ObjectValue) object).entries().isEmpty())));
   }

   public static FunctionValue isDecimal() {
      return unary("isDecimal", NumberType$.MODULE$, (number, ctx) -> bool(!((NumberValue) number).value().isWhole()));
   }

   public static FunctionValue floor() {
      return unary("floor", NumberType$.MODULE$, (number, ctx) -> Values.number(Values.decimal(number, ctx).setScale(0, RoundingMode.FLOOR)));
   }

   /**
    * lower(null) throws in this stub, since only a String overload exists, unlike DataWeave, whose
    * null overload of lower gives null.
    */
   public static FunctionValue lower() {
      return unary("lower", StringType$.MODULE$, (text, ctx) -> new StringValue(Values.text(text, ctx).toLowerCase()));
   }

   public static FunctionValue startsWith() {
      return binary("startsWith", StringType$.MODULE$, StringType$.MODULE$, (text, prefix, ctx) -> bool(Values.text(text, ctx).startsWith(Values.text(prefix, ctx))));
   }

   public static FunctionValue endsWith() {
      return binary("endsWith", StringType$.MODULE$, StringType$.MODULE$, (text, suffix, ctx) -> bool(Values.text(text, ctx).endsWith(Values.text(suffix, ctx))));
   }

   /** Splits by a literal separator or by a regex; trailing empty parts are dropped. */
   public static List<FunctionValue> splitBy() {
      return List.of(
            binary("splitBy", StringType$.MODULE$, StringType$.MODULE$, (text, separator, ctx) -> split(Values.text(text, ctx), Pattern.quote(Values.text(separator, ctx)))),
            binary("splitBy", StringType$.MODULE$, RegexType$.MODULE$, (text, regex, ctx) -> split(Values.text(text, ctx), ((RegexValue) regex).value())));
   }

   private static Value split(String text, String regex) {
      List<Value> parts = new ArrayList<>();
      if (!text.isEmpty()) {
         for (String part : text.split(regex)) {
            parts.add(new StringValue(part));
         }
      }
      return new ArrayValue(parts);
   }

   /** Arrays and objects join their items; Strings, numbers and booleans join as text. */
   public static List<FunctionValue> plusPlus() {
      return List.of(
            binary("++", ArrayType$.MODULE$, ArrayType$.MODULE$, (left, right, ctx) -> {
               List<Value> items = new ArrayList<>(Values.items(left, ctx));
               items.addAll(Values.items(right, ctx));
               return new ArrayValue(items);
            }),
            binary("++", ObjectType$.MODULE$, ObjectType$.MODULE$, (left, right, ctx) -> {
               List<KeyValuePair> entries = new ArrayList<>(((ObjectValue) left).entries());
               entries.addAll(((ObjectValue) right).entries());
               return new ObjectValue(entries);
            }),
            binary("++", TEXT, TEXT, (left, right, ctx) -> new StringValue(Values.asText(left, ctx) + Values.asText(right, ctx))));
   }

   /**
    * Only arrays are taken in this stub, so mapping over null throws, while DataWeave's map gives
    * null for a null input.
    */
   public static FunctionValue map() {
      return binary("map", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> {
         List<Value> items = Values.items(array, ctx);
         List<Value> mapped = new ArrayList<>();
         for (int i = 0; i < items.size(); i++) {
            mapped.add(((FunctionValue) function).call(new Value[]{items.get(i), Values.number(i)}, ctx));
         }
         return new ArrayValue(mapped);
      });
   }

   public static List<FunctionValue> sizeOf() {
      return List.of(
            unary("sizeOf", StringType$.MODULE$, (text, ctx) -> Values.number(Values.text(text, ctx).codePointCount(0, Values.text(text, ctx).length()))),
            unary("sizeOf", ArrayType$.MODULE$, (array, ctx) -> Values.number(Values.items(array, ctx).size())),
            unary("sizeOf", ObjectType$.MODULE$, (object, ctx) -> Values.number(((ObjectValue) object).entries().size())),
            unary("sizeOf", BinaryType$.MODULE$, (binary, ctx) -> Values.number(((BinaryValue) binary).value().length)));
   }

   /** One level: the items of each array item, and the other items as they are. */
   public static FunctionValue flatten() {
      // flatten(null) throws in this stub, since only an Array overload exists, unlike DataWeave,
      // whose flatten gives null for null.
      return unary("flatten", ArrayType$.MODULE$, (array, ctx) -> {
         List<Value> flat = new ArrayList<>();
         for (Value item : Values.items(array, ctx)) {
            List<Value> inner = Values.itemsOrNull(item.materialize(ctx));
            if (inner != null) {
               flat.addAll(inner);
            } else if (item.materialize(ctx) != NullValue$.MODULE$) {
               flat.add(item);
            }
         }
         return new ArrayValue(flat);
      });
   }

   /** The items by the text of the key that the function gives each (item, index), in the order keys first appear. */
   public static FunctionValue groupBy() {
      // Grouping null throws in this stub, since only an Array overload exists, while DataWeave's
      // groupBy gives null for a null input.
      return binary("groupBy", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> {
         List<Value> items = Values.items(array, ctx);
         List<String> keys = new ArrayList<>();
         List<List<Value>> groups = new ArrayList<>();
         for (int i = 0; i < items.size(); i++) {
            String key = Values.asText(((FunctionValue) function).call(new Value[]{items.get(i), Values.number(i)}, ctx), ctx);
            int group = keys.indexOf(key);
            if (group < 0) {
               keys.add(key);
               groups.add(new ArrayList<>());
               group = keys.size() - 1;
            }
            groups.get(group).add(items.get(i));
         }
         List<KeyValuePair> entries = new ArrayList<>();
         for (int i = 0; i < keys.size(); i++) {
            entries.add(new KeyValuePair(new KeyValue(keys.get(i)), new ArrayValue(groups.get(i))));
         }
         return new ObjectValue(entries);
      });
   }

   /**
    * Only arrays are taken in this stub, so filtering null throws, while DataWeave's filter gives
    * null for a null input.
    */
   public static FunctionValue filter() {
      return binary("filter", ArrayType$.MODULE$, FunctionType$.MODULE$, (array, function, ctx) -> {
         List<Value> items = Values.items(array, ctx);
         List<Value> kept = new ArrayList<>();
         for (int i = 0; i < items.size(); i++) {
            if (Values.bool(((FunctionValue) function).call(new Value[]{items.get(i), Values.number(i)}, ctx), ctx)) {
               kept.add(items.get(i));
            }
         }
         return new ArrayValue(kept);
      });
   }

   /**
    * replace(text, matcher) gives the function that with then calls with the replacement function,
    * which is called for each match with the match's groups (the whole match first) and its index.
    */
   public static List<FunctionValue> replace() {
      return List.of(
            binary("replace", StringType$.MODULE$, StringType$.MODULE$, (text, part, ctx) -> replacer(Values.text(text, ctx), Pattern.quote(Values.text(part, ctx)))),
            binary("replace", StringType$.MODULE$, RegexType$.MODULE$, (text, regex, ctx) -> replacer(Values.text(text, ctx), ((RegexValue) regex).value())));
   }

   private static Value replacer(String text, String regex) {
      return unary("toBeReplaced", FunctionType$.MODULE$, (function, ctx) -> {
         Matcher matcher = Pattern.compile(regex).matcher(text);
         StringBuilder replaced = new StringBuilder();
         int index = 0;
         while (matcher.find()) {
            List<Value> groups = new ArrayList<>();
            for (int g = 0; g <= matcher.groupCount(); g++) {
               groups.add(matcher.group(g) == null ? NullValue$.MODULE$ : new StringValue(matcher.group(g)));
            }
            Value replacement = ((FunctionValue) function).call(new Value[]{new ArrayValue(groups), Values.number(index++)}, ctx);
            matcher.appendReplacement(replaced, Matcher.quoteReplacement(Values.asText(replacement, ctx)));
         }
         matcher.appendTail(replaced);
         return new StringValue(replaced.toString());
      });
   }

   /** The function's results for each (value, key, index) of the object. */
   public static FunctionValue pluck() {
      // Plucking null throws in this stub, since only an Object overload exists, while DataWeave's
      // pluck gives null for a null input.
      return binary("pluck", ObjectType$.MODULE$, FunctionType$.MODULE$, (object, function, ctx) -> {
         List<KeyValuePair> entries = ((ObjectValue) object).entries();
         List<Value> plucked = new ArrayList<>();
         for (int i = 0; i < entries.size(); i++) {
            plucked.add(((FunctionValue) function).call(new Value[]{entries.get(i).value(), entries.get(i).key(), Values.number(i)}, ctx));
         }
         return new ArrayValue(plucked);
      });
   }

   public static FunctionValue now() {
      return empty("now", ctx -> new DateTimeValue(ZonedDateTime.now()));
   }

   /** A number from 0 (included) to 1 (excluded). */
   public static FunctionValue random() {
      return empty("random", ctx -> Values.number(java.math.BigDecimal.valueOf(ThreadLocalRandom.current().nextDouble())));
   }

   /**
    * Reads a classpath:// or file: URL. Text mime types give a String, any other mime type the
    * bytes as a Binary.
    */
   public static FunctionValue readUrl() {
      // Both arguments are required in this stub, while DataWeave's readUrl defaults the mime type
      // to application/dw and also takes reader properties.
      return binary("readUrl", StringType$.MODULE$, StringType$.MODULE$, (url, mimeType, ctx) -> {
         String location = Values.text(url, ctx);
         byte[] content;
         try (InputStream in = open(location)) {
            content = in.readAllBytes();
         } catch (IOException | IllegalArgumentException unreadable) {
            throw new UserException("Unable to read URL `" + location + "`: " + unreadable.getMessage());
         }
         String mime = Values.text(mimeType, ctx);
         // JSON, XML and text come back here as raw text and every other type as bytes, unlike
         // DataWeave's readUrl, which parses the content with the reader of the given mime type,
         // as read does.
         return mime.startsWith("text/") || mime.endsWith("json") || mime.endsWith("xml") ? new StringValue(new String(content, StandardCharsets.UTF_8)) : new BinaryValue(content);
      });
   }

   private static InputStream open(String location) throws IOException {
      if (location.startsWith("classpath://")) {
         String resource = location.substring("classpath://".length());
         InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource.startsWith("/") ? resource.substring(1) : resource);
         if (in == null) {
            throw new IOException("no such resource");
         }
         return in;
      }
      if (location.startsWith("file:")) {
         return new URL(location).openStream();
      }
      throw new IllegalArgumentException("only classpath:// and file: URLs are read");
   }

   /** Writes the level, the prefix and the value to the log (standard output) and gives the value back. */
   public static FunctionValue logWith() {
      return BuiltinFunctionValue.of("logWith", new Type[]{StringType$.MODULE$, StringType$.MODULE$, AnyType$.MODULE$}, (args, ctx) -> {
         String prefix = Values.text(args[1], ctx);
         System.out.println(Values.text(args[0], ctx).toUpperCase() + " " + (prefix.isEmpty() ? "" : prefix + " - ") + Values.show(args[2], ctx));
         return args[2];
      });
   }

   /** A compatibility flag is the system property of its name; unset, it is false. */
   public static FunctionValue evaluateCompatibilityFlag() {
      return unary("evaluateCompatibilityFlag", StringType$.MODULE$, (name, ctx) -> bool(Boolean.getBoolean(Values.text(name, ctx))));
   }
}
