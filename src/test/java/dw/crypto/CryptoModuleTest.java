/*
 * Checks the crypto module's digest and HMAC functions against fixed lower-case hex strings. Input
 * text becomes UTF-8 bytes through bin, and every call goes to the loaded module with the one
 * shared evaluation context. The last test covers unknown algorithm names and an empty key.
 */
package dw.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dw.Module;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;

class CryptoModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final CryptoModule module = Module.load(CryptoModule.class);

   private static BinaryValue bin(String text) {
      return new BinaryValue(text.getBytes(StandardCharsets.UTF_8));
   }

   /**
    * Always passes the test's single context, so each test only names the function and its
    * arguments.
    */
   private Value call(String name, Value... args) {
      return module.call(name, ctx, args);
   }

   @Test
   void md5() {
      assertEquals(new StringValue("900150983cd24fb0d6963f7d28e17f72"), call("MD5", bin("abc")));
      // Empty input is hashed too and still yields the full 32 hex digits rather than an empty
      // string.
      assertEquals(new StringValue("d41d8cd98f00b204e9800998ecf8427e"), call("MD5", bin("")));
   }

   @Test
   void sha1() {
      assertEquals(new StringValue("a9993e364706816aba3e25717850c26c9cd0d89d"), call("SHA1", bin("abc")));
   }

   @Test
   void hmacWithDefaultsToHmacSha1() {
      // With only message and key, HMACWith uses HmacSHA1, so the result has 40 hex digits, the
      // SHA-1 length.
      assertEquals(new StringValue("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79"), call("HMACWith", bin("what do ya want for nothing?"), bin("Jefe")));
   }

   @Test
   void hmacWithTheAlgorithmGiven() {
      // A third argument names the JCA algorithm; HmacSHA256 gives 64 hex digits.
      assertEquals(new StringValue("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843"),
            call("HMACWith", bin("what do ya want for nothing?"), bin("Jefe"), new StringValue("HmacSHA256")));
   }

   @Test
   void badAlgorithmsAndKeysAreRefused() {
      // An unknown algorithm name fails with UnknownAlgorithmException for both HMACWith and
      // hashWith, and an empty key fails with IllegalHMACArgumentException.
      assertThrows(UnknownAlgorithmException.class, () -> call("HMACWith", bin("m"), bin("k"), new StringValue("HmacNone")));
      assertThrows(IllegalHMACArgumentException.class, () -> call("HMACWith", bin("m"), bin("")));
      assertThrows(UnknownAlgorithmException.class, () -> module.call("hashWith", ctx, bin("m"), new StringValue("NOPE-1")));
   }
}
