/*
 * Exercises the multipart module's field, file and generateBoundary functions, mostly by comparing
 * the shown form of the parts they build. A part is an object with headers and content:
 * Content-Disposition carries the name and an optional filename, and Content-Type appears only
 * when a mime type is known. field and file accept either positional arguments or a single object
 * with named entries. file reads its content as bytes from a resource path.
 */
package dw.module.multipart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dw.Module;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.BinaryValue;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.KeyValuePair;
import org.mule.weave.v2.model.values.ObjectValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

class MultipartModuleTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final MultipartModule multipart = Module.load(MultipartModule.class);

   private static Value str(String s) {
      return Values.string(s);
   }

   /**
    * Builds an object from alternating name and value arguments; names are cast to String, and an
    * odd count fails on the missing value at i + 1.
    */
   private static ObjectValue obj(Object... keysAndValues) {
      List<KeyValuePair> entries = new ArrayList<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         entries.add(new KeyValuePair(new KeyValue((String) keysAndValues[i]), (Value) keysAndValues[i + 1]));
      }
      return new ObjectValue(entries);
   }

   private String show(Value value) {
      return Values.show(value, ctx);
   }

   /**
    * Casts to ObjectValue, so it works only on a part or its headers object.
    */
   private static Value entry(Value object, String name) {
      return ((ObjectValue) object).entry(name).value();
   }

   @Test
   void fieldOfFourArguments() {
      Value part = multipart.call("field", ctx, str("doc"), str("text"), str("text/plain"), str("a.txt"));
      // Positional arguments are name, content, mime and filename in that order; the filename goes
      // into Content-Disposition and the mime becomes Content-Type.
      assertEquals("{headers: {Content-Disposition: {name: \"doc\", filename: \"a.txt\"}, Content-Type: \"text/plain\"}, content: \"text\"}", show(part));
   }

   @Test
   void fieldOfAnObjectLeavesOutEmptyMimeAndFileName() {
      Value part = multipart.call("field", ctx, obj("name", str("doc"), "value", str("text")));
      // With no mime or filename in the object, neither a filename nor Content-Type appears,
      // rather than appearing empty.
      assertEquals("{headers: {Content-Disposition: {name: \"doc\"}}, content: \"text\"}", show(part));
   }

   @Test
   void fileReadsTheResourceWithDefaults() {
      Value part = multipart.call("file", ctx, obj("name", str("up"), "path", str("multipart/hello.txt")));
      // Content stays binary; it is decoded as UTF-8 here only for the comparison, trailing
      // newline included.
      assertEquals("hello part\n", new String(((BinaryValue) entry(part, "content")).value(), StandardCharsets.UTF_8));
      // Without mime or filename, file falls back to application/octet-stream and the literal
      // filename "filename".
      assertEquals("{Content-Disposition: {name: \"up\", filename: \"filename\"}, Content-Type: \"application/octet-stream\"}", show(entry(part, "headers")));
   }

   @Test
   void fileOfFourArguments() {
      Value part = multipart.call("file", ctx, str("up"), str("multipart/hello.txt"), str("text/plain"), str("h.txt"));
      assertEquals("{Content-Disposition: {name: \"up\", filename: \"h.txt\"}, Content-Type: \"text/plain\"}", show(entry(part, "headers")));
      // A path with no resource behind it fails with a UserException instead of giving empty
      // content.
      assertThrows(UserException.class, () -> multipart.call("file", ctx, str("up"), str("multipart/none.txt")));
   }

   @Test
   void generateBoundaryOfTheAskedLength() {
      String boundary = Values.text(multipart.call("generateBoundary", ctx, Values.number(12)), ctx);
      // Asked for 12, the boundary has exactly 12 characters, all letters, digits, hyphen or
      // underscore.
      assertTrue(boundary.matches("[-_0-9a-zA-Z]{12}"), boundary);
      // With no argument the boundary is 70 characters long.
      assertEquals(70, Values.text(multipart.call("generateBoundary", ctx), ctx).length());
   }
}
