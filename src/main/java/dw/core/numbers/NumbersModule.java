/*
 * Builds dw::core::Numbers on dw::Core's frame, with the runtime's radix builtins pinned at 0 and
 * 1.
 */
package dw.core.numbers;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.runtime.core.functions.NumbersFunctions;

/**
 * dw::core::Numbers (imports 0 dw::Core): the runtime's toRadixNumber and fromRadixNumber at the
 * slots that the code reads, the overload classes of this package at free slots, null first.
 */
public class NumbersModule extends Module {
   public NumbersModule() {
      super(Module.load(CoreModule.class).frame());
      define(0, "toRadixNumber", NumbersFunctions.toRadixNumber());
      define(1, "fromRadixNumber", NumbersFunctions.fromRadixNumber());
      // Free names start at 2: fromBinary 2, fromHex 3, toBinary 4, toHex 5. This toHex is apart
      // from dw::core::Binaries' toHex, which lives in another frame.
      define("fromBinary", new FromBinaryFunction8(), new FromBinaryFunction7(frame()));
      define("fromHex", new FromHexFunction6(), new FromHexFunction5(frame()));
      define("toBinary", new ToBinaryFunction4(), new ToBinaryFunction3(frame()));
      define("toHex", new ToHexFunction2(), new ToHexFunction1(frame()));
   }
}
