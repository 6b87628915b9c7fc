package dw.util.coercions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

class CoercionsModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final CoercionsModule coercions = Module.load(CoercionsModule.class);

   private String call(String name, Value... args) {
      return Values.show(coercions.call(name, ctx, args), ctx);
   }

   private static Value str(String text) {
      return Values.string(text);
   }

   private static Value num(String number) {
      return Values.number(new java.math.BigDecimal(number));
   }

   private static final Value NULL = NullValue$.MODULE$;

   @Test
   void toStringFormatsANumber() {
      assertEquals("\"03\"", call("toString", num("3"), str("00")));
      assertEquals("\"1.5\"", call("toString", num("1.5")));
   }

   @Test
   void toStringOnNumbersTakesLocaleAndRoundMode() {
      assertEquals("\"1.234,57\"", call("toString", num("1234.565"), str("#,##0.00"), str("de")));
      assertEquals("\"1234.56\"", call("toString", num("1234.565"), str("0.00"), NULL, str("DOWN")));
      assertEquals("\"3\"", call("toString", num("2.5"), str("0")));
   }
}
