/*
 * Repeats a string a given number of times. For a count of zero or less, doExecute returns the
 * empty string. Otherwise it builds a range from 1 to the count with the function in slot 16
 * (called as to). It maps that range through slot 55 (map) with a LambdaFunction29 that captures
 * the text. Finally it joins the mapped items with an empty separator through slot 49 (joinBy).
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class RepeatFunction28 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public RepeatFunction28(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return StringType$.MODULE$;
   }

   public Type R() {
      return NumberType$.MODULE$;
   }

   public Value doExecute(Value text, Value times, EvaluationContext ctx) {
      text = text.materialize(ctx);
      // times is read twice, in the <= test and as the range end, and text is captured by the
      // lambda, so both are materialized first.
      times = times.materialize(ctx);
      // Example: times 0 or -2 returns "" without building a range. times 3 gives the range 1 to
      // 3, whose three mapped items are concatenated with nothing between them.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("<=", times, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx) ? StringValue$.MODULE$.apply("") : CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 49), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 55), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), times, 1104, 29, "dw::core::Strings", "to", ctx), new LambdaFunction29(this.frame, text), 1104, 28, "dw::core::Strings", "map", ctx), StringValue$.MODULE$.apply(""), 1104, 28, "dw::core::Strings", "joinBy", ctx);
   }
}
