/*
 * Builds the dw::System frame over dw::Core's frame: the runtime's envVars at slot 2, and envVar,
 * given this module's frame, at a free slot.
 */
package dw.system;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.runtime.core.functions.RuntimeFunctions;

/** dw::System (imports 0 dw::Core). */
public class SystemModule extends Module {
   public SystemModule() {
      super(Module.load(CoreModule.class).frame());
      define(2, "envVars", RuntimeFunctions.envVars());
      define("envVar", new EnvVarFunction1(frame()));
   }
}
