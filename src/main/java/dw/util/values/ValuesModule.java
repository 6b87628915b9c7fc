/*
 * Registers the Values functions in numbered slots of the module frame, each with its overloads,
 * after building that frame on top of the Core and Tree module frames.
 */
package dw.util.values;

import dw.Module;
import dw.core.CoreModule;
import dw.util.tree.TreeModule;

/**
 * dw::util::Values: imports dw::Core (0) and dw::util::Tree (1). Overloads are tried in the order
 * given: the null overloads first, the one that takes any value last.
 */
public class ValuesModule extends Module {
   public ValuesModule() {
      // The order of these frames fixes the import indexes that lambdas read, as in variableAt(0,
      // ...) for Core.
      super(Module.load(CoreModule.class).frame(), Module.load(TreeModule.class).frame());
      define(0, "update", new UpdateFunction14(frame()), new UpdateFunction11(frame()), new UpdateFunction12(frame()), new UpdateFunction13(frame()), new UpdateFunction16(frame()));
      define(1, "index", new IndexFunction3(frame()));
      define(25, "field", new FieldFunction2(frame()));
      define(28, "mask", new MaskFunction4(frame()), new MaskFunction9(frame()), new MaskFunction10(frame()), new MaskFunction6(frame()));
      define("attr", new AttrFunction1(frame()));
   }
}
