/*
 * Builds the dw::module::Multipart frame over dw::Core's frame. file and field get two overloads
 * each in one define call at fixed slots, and generateBoundary goes to a free slot.
 */
package dw.module.multipart;

import dw.Module;
import dw.core.CoreModule;

/**
 * dw::module::Multipart: field and file at the slots that file's overloads call them from, the
 * one-object overloads first.
 */
public class MultipartModule extends Module {
   public MultipartModule() {
      super(Module.load(CoreModule.class).frame());
      define(8, "file", new FileFunction2(frame()), new FileFunction3(frame()));
      define(13, "field", new FieldFunction1(frame()), new FieldFunction6(frame()));
      define("generateBoundary", new GenerateBoundaryFunction4(frame()));
   }
}
