/*
 * Tests the URL module's compose, which interleaves an array of literal parts with an array of
 * values, percent-encoding each value but never the parts around it.
 */
package dw.core.url;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dw.Module;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.Value;

class URLModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final URLModule module = Module.load(URLModule.class);

   private static ArrayValue texts(String... texts) {
      return new ArrayValue(List.of(texts).stream().map(text -> (Value) new StringValue(text)).toList());
   }

   @Test
   void composeEncodesTheValuesBetweenTheParts() {
      // The four parts hold three values between them: the space becomes %20, é becomes its UTF-8
      // bytes %C3%A9, & and / are encoded, and !'()*~-_. pass through unchanged.
      assertEquals(new StringValue("http://h/a%20b/x?q=%C3%A9%26%2F&r=!'()*~-_."),
            module.call("compose", ctx, texts("http://h/", "/x?q=", "&r=", ""), texts("a b", "é&/", "!'()*~-_.")));
   }

   @Test
   void composeWithoutValuesGivesTheFirstPart() {
      assertEquals(new StringValue("only"), module.call("compose", ctx, texts("only"), texts()));
   }
}
