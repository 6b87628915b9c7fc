/*
 * Builds the dw::util::Math frame over dw::Core's frame; toDegrees and toRadians are given this
 * frame.
 */
package dw.util.math;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.math.Number$;

/** dw::util::Math (imports 0 dw::Core): the constant PI at the slot that the code reads, the functions of this package at free slots. */
public class MathModule extends Module {
   public MathModule() {
      super(Module.load(CoreModule.class).frame());
      // PI is built from the decimal text of Java's Math.PI, "3.141592653589793", so it holds
      // exactly the digits of the double and no more.
      define(22, "PI", NumberValue$.MODULE$.apply(Number$.MODULE$.apply(String.valueOf(Math.PI))));
      define("toDegrees", new ToDegreesFunction2(frame()));
      define("toRadians", new ToRadiansFunction1(frame()));
   }
}
