/*
 * Builds dw::core::Binaries on dw::Core's shared frame, with toHex pinned at 11.
 */
package dw.core.binaries;

import dw.Module;
import dw.core.CoreModule;

/**
 * dw::core::Binaries (imports 0 dw::Core): toHex at the slot that the code reads, the other
 * functions at free slots.
 */
public class BinariesModule extends Module {
   public BinariesModule() {
      super(Module.load(CoreModule.class).frame());
      define(11, "toHex", new ToHexFunction1());
      // Free names take 0 to 3: concatWith, fromBase64, fromHex, toBase64.
      define("concatWith", new ConcatWithFunction5(), new ConcatWithFunction6());
      define("fromBase64", new FromBase64Function4());
      define("fromHex", new FromHexFunction2());
      define("toBase64", new ToBase64Function3());
   }
}
