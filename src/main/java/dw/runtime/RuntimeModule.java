/*
 * Builds the dw::Runtime frame over dw::Core's frame, mixing runtime builtins with this package's
 * function classes. Every class of this package receives this module's frame().
 */
package dw.runtime;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.runtime.core.functions.RuntimeFunctions;

/** dw::Runtime (imports 0 dw::Core): the classes of this package and the runtime's builtins, at the slots the code reads. */
public class RuntimeModule extends Module {
   public RuntimeModule() {
      super(Module.load(CoreModule.class).frame());
      define(4, "props", RuntimeFunctions.props());
      define(5, "location", RuntimeFunctions.location());
      define(12, "try", RuntimeFunctions.tryFunction());
      // eval and run both come from the RuntimeFunctions.engine factory and are told apart only by
      // the name passed in.
      define(22, "eval", RuntimeFunctions.engine("eval"));
      define(24, "run", RuntimeFunctions.engine("run"));
      // failIf is the one class of this package placed at a fixed slot; the other classes go to
      // free slots.
      define(41, "failIf", new FailIfFunction1(frame()));
      define(44, "fail", RuntimeFunctions.fail());
      define("evalUrl", new EvalUrlFunction3(frame()));
      define("locationString", new LocationStringFunction6(frame()));
      define("orElse", new OrElseFunction5(frame()));
      define("orElseTry", new OrElseTryFunction4(frame()));
      define("prop", new PropFunction7(frame()));
      define("runUrl", new RunUrlFunction2(frame()));
   }
}
