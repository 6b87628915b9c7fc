/*
 * Checks the math module's toDegrees and toRadians on exact decimals, reading each result back as
 * a BigDecimal.
 */
package dw.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import java.math.BigDecimal;
import java.math.MathContext;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.Values;

class MathModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final MathModule module = Module.load(MathModule.class);

   /**
    * Builds the argument from text so the input is exact, and converts the result to BigDecimal
    * for comparison.
    */
   private BigDecimal call(String name, String number) {
      return Values.decimal(module.call(name, ctx, Values.number(new BigDecimal(number))), ctx);
   }

   @Test
   void toDegrees() {
      // compareTo ignores scale, so 180 and 180.0 count as equal; Math.PI radians gives exactly
      // 180 here.
      assertEquals(0, BigDecimal.valueOf(180).compareTo(call("toDegrees", String.valueOf(Math.PI))));
      // Rounding to 15 significant digits keeps the check free of anything beyond the 15th digit.
      assertEquals(new BigDecimal("57.2957795130823"), call("toDegrees", "1").round(new MathContext(15)));
   }

   @Test
   void toRadians() {
      assertEquals(0, BigDecimal.valueOf(Math.PI).compareTo(call("toRadians", "180")));
      // -90 degrees gives minus half of pi; the trailing zero in the expected text matters because
      // equals compares scale.
      assertEquals(new BigDecimal("-1.57079632679490"), call("toRadians", "-90").round(new MathContext(15)));
   }
}
