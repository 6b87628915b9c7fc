/*
 * Tests the numbers module's conversions between numbers and their binary or hexadecimal text. One
 * helper sends text and reads back a decimal, and the other sends a number and reads back text.
 * Each function also has its null case, the sign of negatives, values too large for a long, and
 * refusal of invalid digits.
 */
package dw.core.numbers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

class NumbersModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final NumbersModule module = Module.load(NumbersModule.class);

   private Value call(String name, Value arg) {
      return module.call(name, ctx, arg);
   }

   /**
    * Wraps the text as a string value and reads the result back as an exact `BigDecimal`.
    */
   private BigDecimal number(String name, String text) {
      return Values.decimal(call(name, new StringValue(text)), ctx);
   }

   /**
    * Builds the number from its decimal text so that values beyond a long stay exact.
    */
   private String text(String name, String number) {
      return Values.text(call(name, Values.number(new BigDecimal(number))), ctx);
   }

   @Test
   void fromBinary() {
      assertEquals(BigDecimal.valueOf(5), number("fromBinary", "101"));
      // Null goes back as the very same null singleton, which `assertSame` checks.
      assertSame(NullValue$.MODULE$, call("fromBinary", NullValue$.MODULE$));
   }

   @Test
   void fromHex() {
      // Upper and lower case hex digits are both accepted.
      assertEquals(BigDecimal.valueOf(255), number("fromHex", "fF"));
      assertSame(NullValue$.MODULE$, call("fromHex", NullValue$.MODULE$));
   }

   @Test
   void toBinary() {
      assertEquals("101", text("toBinary", "5"));
      assertSame(NullValue$.MODULE$, call("toBinary", NullValue$.MODULE$));
   }

   @Test
   void toHex() {
      // Hex output uses lower case letters.
      assertEquals("ff", text("toHex", "255"));
      assertSame(NullValue$.MODULE$, call("toHex", NullValue$.MODULE$));
   }

   @Test
   void negativeNumbersKeepTheirSign() {
      // A negative keeps its leading minus instead of becoming a two's-complement form.
      assertEquals("-101", text("toBinary", "-5"));
      assertEquals(BigDecimal.valueOf(-255), number("fromHex", "-ff"));
      assertEquals("0", text("toHex", "0"));
   }

   @Test
   void largeNumbersAreExact() {
      // 18446744073709551616 is 2^64, which is 1 followed by sixteen hex zeros. Seventy ones in
      // binary make 2^70 − 1.
      assertEquals("10000000000000000", text("toHex", "18446744073709551616"));
      assertEquals(new BigDecimal("1180591620717411303423"), number("fromBinary", "1".repeat(70)));
   }

   @Test
   void digitsOutsideTheRadixAreRefused() {
      // A digit the base does not have fails with a `UserException`.
      assertThrows(UserException.class, () -> call("fromBinary", new StringValue("102")));
      assertThrows(UserException.class, () -> call("fromHex", new StringValue("fg")));
   }
}
