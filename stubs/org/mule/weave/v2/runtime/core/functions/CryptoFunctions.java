// Stand-in for the script runtime's builtin functions of dw::Crypto that the compiled classes call.
package org.mule.weave.v2.runtime.core.functions;

import static org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue.binary;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.mule.weave.v2.core.exception.IllegalHMACArgumentException;
import org.mule.weave.v2.core.exception.UnknownAlgorithmException;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Values;

public final class CryptoFunctions {
   private CryptoFunctions() {
   }

   /** The digest of the bytes by the JDK's algorithm of that name (MD5, SHA1, SHA-256, …). */
   public static FunctionValue hashWith() {
      return binary("hashWith", BinaryType$.MODULE$, StringType$.MODULE$, (content, algorithm, ctx) -> {
         String name = Values.text(algorithm, ctx);
         try {
            return new BinaryValue(MessageDigest.getInstance(name).digest(((BinaryValue) content).value()));
         } catch (NoSuchAlgorithmException unknown) {
            throw new UnknownAlgorithmException("Unknown hash algorithm `" + name + "`");
         }
      });
   }

   /** HMACBinary(message, key, algorithm): the MAC of the message under the key by the JDK's Mac of that name (HmacSHA1, HmacSHA256, …). */
   public static FunctionValue HMACBinary() {
      return BuiltinFunctionValue.of("HMACBinary", new Type[]{BinaryType$.MODULE$, BinaryType$.MODULE$, StringType$.MODULE$}, (args, ctx) -> {
         byte[] message = ((BinaryValue) args[0].materialize(ctx)).value();
         byte[] key = ((BinaryValue) args[1].materialize(ctx)).value();
         String name = Values.text(args[2], ctx);
         try {
            Mac mac = Mac.getInstance(name);
            mac.init(new SecretKeySpec(key, name));
            return new BinaryValue(mac.doFinal(message));
         } catch (NoSuchAlgorithmException unknown) {
            throw new UnknownAlgorithmException("Unknown HMAC algorithm `" + name + "`");
         } catch (InvalidKeyException | IllegalArgumentException badKey) {
            throw new IllegalHMACArgumentException("Invalid key for `" + name + "`: " + badKey.getMessage());
         }
      });
   }
}
