/*
 * Folds the one-entry objects produced by the dw::util::Values update walkers back into one
 * object, using the ++ from import 0. LambdaFunction17 gives one instance to each of its
 * object-level reduce calls.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

/**
 * Reduce step that joins one-entry objects back into one object, from an empty one.
 */
public class LambdaFunction19 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public LambdaFunction19(Frame frame) {
      this.frame = frame;
   }

   public Option<ValueProvider> rightDefaultValue() {
      // {} is the starting accumulator, so even the first entry is joined with ++, and an object
      // of a single entry comes back as an object.
      return new Some<ValueProvider>(ctx -> CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], ctx));
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value item, Value acc, EvaluationContext ctx) {
      // Keeping acc on the left preserves entry order: [{x: 1}, {y: 2}] gives {x: 1} and then {x:
      // 1, y: 2}.
      return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), acc, item, 0, 0, "dw::util::Values", "++", ctx);
   }
}
