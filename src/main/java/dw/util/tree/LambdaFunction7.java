/*
 * Drives the mapLeafValues walk by sorting a value by type. Objects go through pluck with
 * LambdaFunction8 and are joined back by reduce with LambdaFunction9. Arrays go through map with
 * LambdaFunction10, and anything else is passed with its path to the leaf function.
 * LambdaFunction8 and LambdaFunction10 create new instances of this class for each child, so the
 * walk recurses until it reaches leaves.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * The walk of mapLeafValues at one value and its path: an object is rebuilt entry by entry, an
 * array item by item, and any other value is a leaf handed to the function.
 */
public class LambdaFunction7 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   /**
    * The caller's leaf function, called with (leaf, path) and shared by the whole walk.
    */
   private final Value function;

   public LambdaFunction7(Frame frame, Value function) {
      this.frame = frame;
      this.function = function;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value value, Value path, EvaluationContext ctx) {
      // Materialized so that both type tests and the chosen branch all see the same evaluated
      // value.
      Value materializedValue = value.materialize(ctx);
      if (CompiledPatternMatch$.MODULE$.matchesType(materializedValue, TypeValue$.MODULE$.apply(ObjectType$.MODULE$), ctx)) {
         // Each entry becomes an object of its own (pluck), and these are joined in their order (reduce).
         return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 95), materializedValue, new LambdaFunction8(this.frame, this.function, path), 0, 0, "dw::util::Tree", "pluck", ctx), new LambdaFunction9(this.frame), 0, 0, "dw::util::Tree", "reduce", ctx);
      } else if (CompiledPatternMatch$.MODULE$.matchesType(materializedValue, TypeValue$.MODULE$.apply(ArrayType$.MODULE$), ctx)) {
         // map keeps the array's length and order, and each item is walked with its index appended
         // to the path.
         return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 55), materializedValue, new LambdaFunction10(this.frame, this.function, path), 0, 0, "dw::util::Tree", "map", ctx);
      } else {
         // Strings, numbers, null and every other non-container value reach the function here; a
         // root that is itself a leaf arrives with the empty path.
         return CompiledCallSite$.MODULE$.call2((FunctionValue) this.function, materializedValue, path, 0, 0, "dw::util::Tree", "callback", ctx);
      }
   }
}
