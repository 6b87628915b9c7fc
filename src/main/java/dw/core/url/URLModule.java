/*
 * Builds the dw::core::URL frame over dw::Core's frame; compose is handed this module's own
 * frame(), the same frame these definitions are placed into.
 */
package dw.core.url;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.runtime.core.functions.URLFunctions;

/** dw::core::URL (imports 0 dw::Core): the runtime's encodeURIComponent at the slot that the code reads, compose at a free slot. */
public class URLModule extends Module {
   public URLModule() {
      super(Module.load(CoreModule.class).frame());
      define(4, "encodeURIComponent", URLFunctions.encodeURIComponent());
      define("compose", new ComposeFunction1(frame()));
   }
}
