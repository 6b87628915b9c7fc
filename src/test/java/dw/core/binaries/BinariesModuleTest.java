/*
 * Checks the Binaries module: concatenation with null, Base64 and hex conversion in both
 * directions, and rejection of malformed text.
 */
package dw.core.binaries;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.InvalidBase64ContentException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;

class BinariesModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final BinariesModule module = Module.load(BinariesModule.class);

   private static BinaryValue bin(String text) {
      // Builds a binary from the UTF-8 bytes of the text.
      return new BinaryValue(text.getBytes(StandardCharsets.UTF_8));
   }

   private Value call(String name, Value... args) {
      return module.call(name, ctx, args);
   }

   private static byte[] bytes(Value value) {
      // Casts back to BinaryValue to read the raw bytes; a result of any other type throws
      // ClassCastException.
      return ((BinaryValue) value).value();
   }

   @Test
   void concatWith() {
      BinaryValue alone = bin("x");
      // With null on either side, concatWith returns the very same binary instance.
      assertSame(alone, call("concatWith", alone, NullValue$.MODULE$));
      assertSame(alone, call("concatWith", NullValue$.MODULE$, alone));
   }

   @Test
   void fromBase64() {
      assertArrayEquals(bin("hello").value(), bytes(call("fromBase64", new StringValue("aGVsbG8="))));
   }

   @Test
   void fromHex() {
      // Hex input is read regardless of letter case, two digits per byte.
      assertArrayEquals(new byte[]{0x0f, (byte) 0xa0, 0x7b}, bytes(call("fromHex", new StringValue("0Fa07B"))));
   }

   @Test
   void toBase64() {
      // Three bytes encode to four Base64 characters with no padding.
      assertEquals(new StringValue("/+8A"), call("toBase64", new BinaryValue(new byte[]{(byte) 0xff, (byte) 0xef, 0})));
   }

   @Test
   void toHexWritesUpperCase() {
      // Output uses upper-case digits, and no bytes give the empty string.
      assertEquals(new StringValue("0FA07B"), call("toHex", new BinaryValue(new byte[]{0x0f, (byte) 0xa0, 0x7b})));
      assertEquals(new StringValue(""), call("toHex", new BinaryValue(new byte[0])));
   }

   @Test
   void badContentIsRefused() {
      assertThrows(InvalidBase64ContentException.class, () -> call("fromBase64", new StringValue("a$b=")));
      // An odd number of digits and non-hex letters both fail as coercion errors, while bad Base64
      // has its own exception.
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("fromHex", new StringValue("abc")));
      assertThrows(UnsupportedTypeCoercionException.class, () -> call("fromHex", new StringValue("zz")));
   }
}
