/*
 * Produces a random boundary string of the requested length, defaulting to 70 characters.
 * doExecute builds a range from 1 to length with the function labelled to. It maps each element
 * through LambdaFunction5, which picks one character of a fixed 64-character alphabet. The results
 * are then joined with an empty separator.
 */
package dw.module.multipart;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

import scala.Option;
import scala.Some;

public class GenerateBoundaryFunction4 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;

   public GenerateBoundaryFunction4(Frame frame) {
      this.frame = frame;
   }

   public Type R() {
      return NumberType$.MODULE$;
   }

   public Option<ValueProvider> rightDefaultValue() {
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(NumberValue$.MODULE$.apply(Number$.MODULE$.apply("70"))));
   }

   public Value doExecute(Value length, EvaluationContext ctx) {
      StringValue alphabet = StringValue$.MODULE$.apply("-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
      // The size is computed once per call through the function labelled sizeOf and shared by
      // every lambda invocation, so it is not recounted for each character. For this alphabet it
      // is 64.
      Value alphabetSize = CompiledCallSite$.MODULE$.call1((FunctionValue)this.frame.variableAt(0, 66), alphabet, 667, 20, "dw::module::Multipart", "sizeOf", ctx);
      // Example: a length of 3 gives the range 1 to 3, so three random characters are mapped and
      // joined into a string such as "aZ7". The empty separator keeps the result exactly length
      // characters long.
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 49), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 55), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 16), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), length, 669, 6, "dw::module::Multipart", "to", ctx), new LambdaFunction5(this.frame, alphabet, alphabetSize), 669, 5, "dw::module::Multipart", "map", ctx), StringValue$.MODULE$.apply(""), 669, 5, "dw::module::Multipart", "joinBy", ctx);
   }
}
