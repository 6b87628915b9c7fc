/*
 * Tests the strings module across many functions, each with its usual case, edge cases and null
 * input. `show` renders a result as displayed, with strings quoted and null as "null", while
 * `text` returns the raw text. The callback helpers wrap a Java predicate as either a one-argument
 * or a two-argument runtime function, because the module calls some callbacks with the character
 * alone and others with the character and its index.
 */
package dw.core.strings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class StringsModuleTest {
   private static final Value NULL = NullValue$.MODULE$;
   private final EvaluationContext ctx = new EvaluationContext();
   private final StringsModule strings = Module.load(StringsModule.class);

   private String show(String name, Value... args) {
      return Values.show(strings.call(name, ctx, args), ctx);
   }

   private String text(String name, Value... args) {
      return Values.text(strings.call(name, ctx, args), ctx);
   }

   private static Value str(String text) {
      return new StringValue(text);
   }

   private static Value num(long number) {
      return Values.number(number);
   }

   private static Value obj(Object... namesAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < namesAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) namesAndValues[i]), (Value) namesAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   /** A condition on one character, as the callbacks called with the character alone take it. */
   private static Value test(Predicate<String> test) {
      return BuiltinFunctionValue.unary("test", AnyType$.MODULE$, (c, ctx) -> BooleanValue$.MODULE$.apply(test.test(Values.text(c, ctx))));
   }

   /** The same condition for the callbacks called with the character and its index. */
   private static Value test2(Predicate<String> test) {
      // The index argument is ignored; only the character reaches the predicate.
      return BuiltinFunctionValue.binary("test", AnyType$.MODULE$, AnyType$.MODULE$, (c, i, ctx) -> BooleanValue$.MODULE$.apply(test.test(Values.text(c, ctx))));
   }

   /**
    * Checks only the first char, which is enough because the callbacks here receive one-character
    * strings.
    */
   private static final Predicate<String> DIGIT = c -> Character.isDigit(c.charAt(0));

   @Test
   void accumulateExtendsARunOfEqualItemsOrClosesIt() {
      // The state holds the previous item, the run being built and the closed runs. Starting from
      // a null last item, the first call starts the run "a".
      Value first = strings.call("accumulate", ctx, str("a"), obj("last", NULL, "current", str(""), "result", new ArrayValue(List.of())));
      assertEquals("{last: \"a\", current: \"a\", result: []}", Values.show(first, ctx));
      Value second = strings.call("accumulate", ctx, str("a"), first);
      assertEquals("{last: \"a\", current: \"aa\", result: []}", Values.show(second, ctx));
      // A different item closes "aa" into the result and starts a new run with "b".
      assertEquals("{last: \"b\", current: \"b\", result: [\"aa\"]}", show("accumulate", str("b"), second));
   }

   @Test
   void appendIfMissing() {
      // The suffix is added only when the text does not already end with it, and null stays null.
      assertEquals("report.csv", text("appendIfMissing", str("report"), str(".csv")));
      assertEquals("report.csv", text("appendIfMissing", str("report.csv"), str(".csv")));
      assertEquals("null", show("appendIfMissing", NULL, str(".csv")));
   }

   @Test
   void functionsWithOnlyANullOverloadGiveNullOrFalseForNull() {
      // Each of these, given null, gives null. The character tests in the next loop give false
      // instead.
      for (String name : List.of("camelize", "capitalize", "dasherize", "fromCharCode", "ordinalize", "pluralize", "singularize", "underscore")) {
         assertEquals("null", show(name, NULL), name);
      }
      for (String name : List.of("isAlpha", "isAlphanumeric", "isLowerCase", "isNumeric", "isUpperCase", "isWhitespace")) {
         assertEquals("false", show(name, NULL), name);
      }
      // Given a real string, camelize fails on its argument types instead of running.
      assertThrows(UnexpectedFunctionCallTypesException.class, () -> strings.call("camelize", ctx, str("a b")));
   }

   @Test
   void charCode() {
      // Only the first character counts: 'A' is 65.
      assertEquals("65", show("charCode", str("AB")));
      assertEquals("null", show("charCode", NULL));
      // Empty text has no first character, so the selection fails.
      assertThrows(InvalidSelectionException.class, () -> strings.call("charCode", ctx, str("")));
   }

   @Test
   void charCodeAtCountsFromEitherEndAndFailsPastThem() {
      // Index 1 selects 'b' (98) and −1 selects the last character 'c' (99).
      assertEquals("98", show("charCodeAt", str("abc"), num(1)));
      assertEquals("99", show("charCodeAt", str("abc"), num(-1)));
      assertEquals("null", show("charCodeAt", NULL, num(1)));
      // The selection's reason is thrown, not the selection exception around it.
      assertThrows(NoSuchElementException.class, () -> strings.call("charCodeAt", ctx, str("abc"), num(3)));
   }

   @Test
   void aCharacterOutsideTheBasicPlaneCountsAsOneInSelectionsAndFind() {
      // This code point is above U+FFFF, so it takes two Java chars. Index 1 still reaches 'a', a
      // size of 2 keeps both whole, and the search after "-" is not thrown off.
      String smile = new String(Character.toChars(0x1F600));
      assertEquals("97", show("charCodeAt", str(smile + "a"), num(1)));
      assertEquals(smile + smile, text("withMaxSize", str(smile + smile + "b"), num(2)));
      assertEquals("b", text("substringAfter", str(smile + "a-b"), str("-")));
   }

   @Test
   void collapseGroupsRunsOfEqualCharacters() {
      // Each run of equal characters becomes one piece, and empty text gives a single empty piece.
      assertEquals("[\"aaa\", \"bb\", \"c\", \"aa\"]", show("collapse", str("aaabbcaa")));
      assertEquals("[\"\"]", show("collapse", str("")));
      assertEquals("null", show("collapse", NULL));
   }

   @Test
   void countCharactersBy() {
      // "a1b22" holds three digits.
      assertEquals("3", show("countCharactersBy", str("a1b22"), test(DIGIT)));
      assertEquals("0", show("countCharactersBy", str(""), test(DIGIT)));
      assertEquals("null", show("countCharactersBy", NULL, test(DIGIT)));
   }

   @Test
   void countMatchesByTextOrRegex() {
      // Text is counted literally. The regex l+ matches "ll" and "l", so it counts 2 and not 3.
      assertEquals("2", show("countMatches", str("hello world"), str("o")));
      assertEquals("2", show("countMatches", str("hello world"), new RegexValue("l+")));
      assertEquals("0", show("countMatches", str("hello"), str("x")));
   }

   @Test
   void everyCharacter() {
      assertEquals("true", show("everyCharacter", str("123"), test(DIGIT)));
      assertEquals("false", show("everyCharacter", str("1a3"), test(DIGIT)));
      // Empty text passes every check, but in the someCharacter test it, like null, gives false.
      assertEquals("true", show("everyCharacter", str(""), test(DIGIT)));
   }

   @Test
   void someCharacter() {
      assertEquals("true", show("someCharacter", str("ab3"), test(DIGIT)));
      assertEquals("false", show("someCharacter", str(""), test(DIGIT)));
      assertEquals("false", show("someCharacter", NULL, test(DIGIT)));
   }

   @Test
   void firstTakesAtMostTheWholeText() {
      assertEquals("hel", text("first", str("hello"), num(3)));
      // Asking for more characters than the text has returns the whole text.
      assertEquals("hi", text("first", str("hi"), num(5)));
      assertEquals("null", show("first", NULL, num(1)));
   }

   @Test
   void hammingDistanceOfEqualSizesOnly() {
      // karolin and kathrin differ at r/t, o/h and l/r, which makes 3. Texts of different lengths
      // give null.
      assertEquals("3", show("hammingDistance", str("karolin"), str("kathrin")));
      assertEquals("1", show("hammingDistance", str("abc"), str("abd")));
      assertEquals("null", show("hammingDistance", str("ab"), str("abc")));
   }

   @Test
   void linesSplitsAtEachKindOfBreak() {
      // "\r\n" counts as one break, so no empty line appears between the two characters.
      assertEquals("[\"a\", \"b\", \"c\"]", show("lines", str("a\nb\r\nc")));
      assertEquals("null", show("lines", NULL));
   }

   @Test
   void mapStringGivesTheMapperEachCharacterAndIndex() {
      // The mapper upper-cases each character and adds its shown index, which gives "A0B1C2".
      Value mapper = BuiltinFunctionValue.binary("mapper", AnyType$.MODULE$, AnyType$.MODULE$, (c, i, ctx) -> str(Values.text(c, ctx).toUpperCase() + Values.show(i, ctx)));
      assertEquals("A0B1C2", text("mapString", str("abc"), mapper));
      assertEquals("", text("mapString", str(""), mapper));
      assertEquals("null", show("mapString", NULL, mapper));
   }

   @Test
   void prependIfMissing() {
      assertEquals("hello world", text("prependIfMissing", str("world"), str("hello ")));
      // The text already starts with "hello", so nothing is added even though the given prefix is
      // "hello ".
      assertEquals("hello world", text("prependIfMissing", str("hello world"), str("hello")));
   }

   @Test
   void removeAndReplaceAllReplaceEveryOccurrence() {
      assertEquals("hell wrld", text("remove", str("hello world"), str("o")));
      // "." is matched literally; as a regex it would replace every character.
      assertEquals("a+b+c", text("replaceAll", str("a.b.c"), str("."), str("+")));
      assertEquals("null", show("replaceAll", NULL, str("."), str("+")));
   }

   @Test
   void repeat() {
      assertEquals("ababab", text("repeat", str("ab"), num(3)));
      assertEquals("", text("repeat", str("ab"), num(0)));
      assertEquals("null", show("repeat", NULL, num(2)));
   }

   @Test
   void reverse() {
      assertEquals("cba", text("reverse", str("abc")));
      assertEquals("", text("reverse", str("")));
   }

   @Test
   void rightPadPadsWithWholeCopiesAndASpaceByDefault() {
      // Three missing characters bring in three whole copies of "xy", which makes 8 characters,
      // not cut to 5. The pad defaults to a space.
      assertEquals("abxyxyxy", text("rightPad", str("ab"), num(5), str("xy")));
      assertEquals("ab   ", text("rightPad", str("ab"), num(5)));
      // Text already longer than the size is left unchanged.
      assertEquals("abcdef", text("rightPad", str("abcdef"), num(3)));
      assertEquals("null", show("rightPad", NULL, num(3)));
   }

   @Test
   void substringClampsItsIndexes() {
      assertEquals("el", text("substring", str("hello"), num(1), num(3)));
      // A start of −2 is clamped to 0, and an end of 10 is clamped to the length 5.
      assertEquals("he", text("substring", str("hello"), num(-2), num(2)));
      assertEquals("lo", text("substring", str("hello"), num(3), num(10)));
   }

   @Test
   void substringIsEmptyPastTheEndOrWhenTheIndexesCross() {
      // A start past the end, or a start beyond the end index, gives empty text rather than an
      // error.
      assertEquals("", text("substring", str("hello"), num(7), num(9)));
      assertEquals("", text("substring", str("hello"), num(3), num(1)));
      assertEquals("null", show("substring", NULL, num(0), num(1)));
   }

   @Test
   void substringAfterAndAfterLast() {
      assertEquals("b-c", text("substringAfter", str("a-b-c"), str("-")));
      assertEquals("c", text("substringAfterLast", str("a-b-c"), str("-")));
      assertEquals("null", show("substringAfterLast", NULL, str("-")));
   }

   @Test
   void substringBeforeAndBeforeLast() {
      assertEquals("a", text("substringBefore", str("a-b-c"), str("-")));
      assertEquals("a-b", text("substringBeforeLast", str("a-b-c"), str("-")));
      assertEquals("null", show("substringBefore", NULL, str("-")));
   }

   @Test
   void substringsAroundAMissingOrEdgeSeparatorAreEmpty() {
      // A missing separator, a separator at the very end or an empty separator gives empty text
      // for "after". A separator at the start or a missing one gives empty text for "before".
      assertEquals("", text("substringAfter", str("abc"), str("-")));
      assertEquals("", text("substringAfter", str("abc-"), str("-")));
      assertEquals("", text("substringAfterLast", str("abc"), str("")));
      assertEquals("", text("substringBefore", str("-abc"), str("-")));
      assertEquals("", text("substringBeforeLast", str("abc"), str("-")));
   }

   @Test
   void substringBySplitsWhereThePredicateHoldsAndDropsThatCharacter() {
      // "a1b23c" is cut at 1, 2 and 3 with the digits dropped. The adjacent 2 and 3 leave an empty
      // piece between them, and empty text gives one empty piece.
      assertEquals("[\"a\", \"b\", \"\", \"c\"]", show("substringBy", str("a1b23c"), test2(DIGIT)));
      assertEquals("[\"\"]", show("substringBy", str(""), test2(DIGIT)));
      assertEquals("null", show("substringBy", NULL, test2(DIGIT)));
   }

   @Test
   void substringEveryCutsChunksAndKeepsALastShortOne() {
      // The last chunk may be shorter, and a size of 0 gives no chunks.
      assertEquals("[\"abc\", \"def\", \"g\"]", show("substringEvery", str("abcdefg"), num(3)));
      assertEquals("[\"ab\", \"cd\"]", show("substringEvery", str("abcd"), num(2)));
      assertEquals("[]", show("substringEvery", str("abc"), num(0)));
   }

   @Test
   void substringEveryOfEmptyOrNullText() {
      // Unlike collapse and substringBy, empty text here gives an empty array.
      assertEquals("[]", show("substringEvery", str(""), num(2)));
      assertEquals("null", show("substringEvery", NULL, num(2)));
   }

   @Test
   void unwrapTakesOneCharacterFromEachEndWhenBothMatch() {
      // A character is removed only when it is at both ends. "''" loses both and becomes empty.
      assertEquals("abc", text("unwrap", str("'abc'"), str("'")));
      assertEquals("'abc", text("unwrap", str("'abc"), str("'")));
      assertEquals("", text("unwrap", str("''"), str("'")));
   }

   @Test
   void withMaxSizeCutsLongText() {
      assertEquals("hel", text("withMaxSize", str("hello"), num(3)));
      assertEquals("hi", text("withMaxSize", str("hi"), num(3)));
      // A size of 0 gives empty text.
      assertEquals("", text("withMaxSize", str("hello"), num(0)));
      assertEquals("null", show("withMaxSize", NULL, num(3)));
   }

   @Test
   void withMaxSizeFailsThroughTheRuntimeFailForANegativeSize() {
      // A negative size fails with a `UserException` carrying this message.
      UserException failure = assertThrows(UserException.class, () -> strings.call("withMaxSize", ctx, str("hello"), num(-1)));
      assertEquals("maxLength should be a positive number", failure.getMessage());
   }

   @Test
   void wordsDropsTheBlankPieces() {
      // Runs of spaces, tabs and newlines separate the words, and blanks at either end produce no
      // piece.
      assertEquals("[\"hello\", \"big\", \"world\"]", show("words", str("  hello \t big\n\nworld ")));
      assertEquals("[]", show("words", str("")));
      assertEquals("null", show("words", NULL));
   }

   @Test
   void wrapIfMissingAddsOnlyTheMissingSides() {
      // Only the missing side is added. Empty text gets a single "-".
      assertEquals("-abc-", text("wrapIfMissing", str("abc"), str("-")));
      assertEquals("-abc-", text("wrapIfMissing", str("-abc"), str("-")));
      assertEquals("-", text("wrapIfMissing", str(""), str("-")));
   }

   @Test
   void wrapWith() {
      // The wrapper goes on both sides.
      assertEquals("*abc*", text("wrapWith", str("abc"), str("*")));
      assertEquals("null", show("wrapWith", NULL, str("*")));
   }
}
