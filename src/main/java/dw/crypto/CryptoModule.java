/*
 * Builds the dw::Crypto frame with dw::Core and dw::core::Binaries as imports. The three functions
 * of this package each get this module's frame(), the same frame that holds hashWith and
 * HMACBinary.
 */
package dw.crypto;

import dw.Module;
import dw.core.CoreModule;
import dw.core.binaries.BinariesModule;
import org.mule.weave.v2.runtime.core.functions.CryptoFunctions;

/**
 * dw::Crypto (imports 0 dw::Core, 1 dw::core::Binaries): the runtime's hashWith and HMACBinary
 * at the slots that the code reads, the functions of this package at free slots.
 */
public class CryptoModule extends Module {
   public CryptoModule() {
      // The order of the frames given to super fixes the import numbers that the code reads by.
      super(Module.load(CoreModule.class).frame(), Module.load(BinariesModule.class).frame());
      define(2, "hashWith", CryptoFunctions.hashWith());
      define(7, "HMACBinary", CryptoFunctions.HMACBinary());
      define("HMACWith", new HMACWithFunction1(frame()));
      define("MD5", new MD5Function2(frame()));
      define("SHA1", new SHA1Function3(frame()));
   }
}
