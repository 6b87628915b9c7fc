/*
 * Builds dw::core::Objects on dw::Core's shared frame, with no pinned slots.
 */
package dw.core.objects;

import dw.Module;
import dw.core.CoreModule;

/**
 * dw::core::Objects: imports dw::Core as 0. No call site reads a slot of its own, so every
 * function takes a free number: the overload classes of this package, joined with the runtime's
 * builtin overloads that no class here holds, the null overloads first.
 */
public class ObjectsModule extends Module {
   public ObjectsModule() {
      super(Module.load(CoreModule.class).frame());
      // With nothing pinned, the six names take 0 to 5 in the order written.
      define("entrySet", new EntrySetFunction1(frame()));
      define("everyEntry", new EveryEntryFunction5());
      define("keySet", new KeySetFunction3(frame()));
      define("nameSet", new NameSetFunction2(frame()));
      define("someEntry", new SomeEntryFunction6());
      define("valueSet", new ValueSetFunction4(frame()));
   }
}
