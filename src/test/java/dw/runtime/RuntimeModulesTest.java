/*
 * Covers the runtime module's error handling, property lookup, location and script-URL functions,
 * plus the system module's envVar and the timer module's clock and timing functions. Function
 * arguments are built with BuiltinFunctionValue: constant returns a fixed value, and failing calls
 * the runtime's own fail, so try, orElse and orElseTry see a real UserException. try wraps the
 * outcome in an object holding success and either result or error, and orElse and orElseTry read
 * that object. Results are compared by their shown text.
 */
package dw.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dw.Module;
import dw.system.SystemModule;
import dw.util.timer.TimerModule;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mule.weave.v2.core.exception.UserException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.DateTimeValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.functions.BuiltinFunctionValue;

class RuntimeModulesTest {
   private final EvaluationContext ctx = new EvaluationContext();
   private final RuntimeModule runtime = Module.load(RuntimeModule.class);

   /**
    * Takes the module as a parameter so one helper serves the runtime, system and timer modules
    * with the shared context.
    */
   private Value call(Module module, String name, Value... args) {
      return module.call(name, ctx, args);
   }

   private String show(Value value) {
      return Values.show(value, ctx);
   }

   /**
    * A function of no arguments that ignores its context and returns the same value each time it
    * is called.
    */
   private static Value constant(Value value) {
      return BuiltinFunctionValue.empty("constant", c -> value);
   }

   /**
    * Not static because it reaches the runtime field; the error comes from fail, so its type and
    * message are whatever fail produces.
    */
   private Value failing(String message) {
      return BuiltinFunctionValue.empty("failing", c -> call(runtime, "fail", Values.string(message)));
   }

   @Test
   void failIfPassesTheValueOrFailsWithTheMessage() {
      // Predicate that holds for numbers above 3; failIf fails when it holds.
      Value over3 = BuiltinFunctionValue.unary("over3", AnyType$.MODULE$, (v, c) -> BooleanValue$.MODULE$.apply(Values.decimal(v, c).intValue() > 3));
      // 2 is not over 3, so failIf hands back the value itself.
      assertEquals("2", show(call(runtime, "failIf", Values.number(2), over3)));
      // With 5 the predicate holds: a third argument becomes the exception message, and without
      // one the message is "Failed".
      assertEquals("too big", assertThrows(UserException.class, () -> call(runtime, "failIf", Values.number(5), over3, Values.string("too big"))).getMessage());
      assertEquals("Failed", assertThrows(UserException.class, () -> call(runtime, "failIf", Values.number(5), over3)).getMessage());
   }

   @Test
   void orElseGivesTheResultOrCallsTheFallbackWhenTheTryFailed() {
      // orElse unwraps a successful try's result and ignores the fallback; after a failed try it
      // calls the fallback and returns its value, 2.
      assertEquals("1", show(call(runtime, "orElse", call(runtime, "try", constant(Values.number(1))), constant(Values.number(2)))));
      assertEquals("2", show(call(runtime, "orElse", call(runtime, "try", failing("no")), constant(Values.number(2)))));
   }

   @Test
   void orElseTryKeepsASuccessOrTriesTheNextFunction() {
      Value failed = call(runtime, "try", failing("first"));
      // A failed try records the exception's simple class name as kind, together with its message.
      assertEquals("{success: false, error: {kind: \"UserException\", message: \"first\"}}", show(failed));
      // On a failure, orElseTry runs the next function and returns a try-shaped success object.
      assertEquals("{success: true, result: 3}", show(call(runtime, "orElseTry", failed, constant(Values.number(3)))));
      Value succeeded = call(runtime, "try", constant(Values.number(1)));
      // On a success the next function is not called, since calling failing would have produced a
      // failure object.
      assertEquals("{success: true, result: 1}", show(call(runtime, "orElseTry", succeeded, failing("never"))));
   }

   @Test
   void propReadsASystemPropertyAndGivesNullForAMissingOne() {
      // The property is set for the whole JVM and cleared below, so later lookups see it missing.
      System.setProperty("runtime.test.prop", "here");
      assertEquals("\"here\"", show(call(runtime, "prop", Values.string("runtime.test.prop"))));
      assertEquals(NullValue$.MODULE$, call(runtime, "prop", Values.string("runtime.test.missing")));
      System.clearProperty("runtime.test.prop");
      // After clearing, the same name gives null, so prop reads the current properties on each
      // call instead of keeping the first answer.
      assertEquals(NullValue$.MODULE$, call(runtime, "prop", Values.string("runtime.test.prop")));
   }

   @Test
   void locationStringSaysThereIsNoSourceLocation() {
      // For a plain number argument the result is the fixed text saying no location is known.
      assertEquals("\"Unknown location\"", show(call(runtime, "locationString", Values.number(1))));
   }

   @Test
   void runUrlAndEvalUrlReadTheScriptAndHandItToTheEngineStandIn(@TempDir Path dir) throws Exception {
      Path script = Files.writeString(dir.resolve("script.txt"), "output json --- 1");
      String url = script.toUri().toString();
      // runUrl reads the file and reports the missing engine as a failure object naming Main.dwl,
      // not the file, instead of throwing.
      assertEquals("{success: false, error: {kind: \"UnsupportedOperation\", message: \"No script engine here: cannot run `Main.dwl`\"}}", show(call(runtime, "runUrl", Values.string(url))));
      assertTrue(show(call(runtime, "evalUrl", Values.string(url))).contains("cannot eval `Main.dwl`"));
      // A URL to a file that does not exist fails with a UserException.
      assertThrows(UserException.class, () -> call(runtime, "runUrl", Values.string(dir.resolve("missing").toUri().toString())));
   }

   @Test
   void envVarReadsTheEnvironment() {
      SystemModule system = Module.load(SystemModule.class);
      // Both sides go through show, so they are compared in the same rendering.
      assertEquals(show(Values.string(System.getenv("PATH"))), show(call(system, "envVar", Values.string("PATH"))));
      // An unset variable gives the null value, not an empty string.
      assertEquals(NullValue$.MODULE$, call(system, "envVar", Values.string("NO_SUCH_VARIABLE_HERE")));
   }

   @Test
   void timerMeasuresTheCall() {
      TimerModule timer = Module.load(TimerModule.class);
      // The readings taken before and after bracket the module's clock, so its value must fall
      // inside that window.
      long before = System.currentTimeMillis();
      long now = Values.decimal(call(timer, "currentMilliseconds"), ctx).longValue();
      assertTrue(now >= before && now <= System.currentTimeMillis());
      // 2020-01-01T00:00:00Z is 1577836800 seconds after the epoch, given here in milliseconds.
      assertEquals("1577836800000", show(call(timer, "toMilliseconds", new DateTimeValue(ZonedDateTime.parse("2020-01-01T00:00:00Z")))));
      Value timed = call(timer, "time", constant(Values.string("done")));
      // time returns start and end date-times around the result; only the shape is matched because
      // the times vary.
      assertTrue(show(timed).matches("\\{start: \\|.*\\|, result: \"done\", end: \\|.*\\|}"), show(timed));
      // duration gives the elapsed time as a whole number alongside the result.
      assertTrue(show(call(timer, "duration", constant(Values.string("done")))).matches("\\{time: \\d+, result: \"done\"}"));
   }
}
