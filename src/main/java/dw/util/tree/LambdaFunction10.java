/*
 * Walks one array item for mapLeafValues. It builds an array path element for the item's index,
 * appends it to the path with ++, and hands the item to a fresh LambdaFunction7, which carries on
 * the walk. LambdaFunction7 gives one instance to map per array, and map calls it once per item.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Map step of mapLeafValues on an array: the item is walked with the path grown by an array
 * element of its index.
 */
public class LambdaFunction10 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   /**
    * The leaf function, passed on unchanged to every deeper step.
    */
   private final Value function;
   /**
    * Path of the array itself; each item's path is this path plus one element.
    */
   private final Value path;

   public LambdaFunction10(Frame frame, Value function, Value path) {
      this.frame = frame;
      this.function = function;
      this.path = path;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value item, Value index, EvaluationContext ctx) {
      // The kind is this module's slot 15, ARRAY_TYPE ("Array"); index 2 gives {kind: "Array",
      // namespace: null, selector: 2}.
      Value element = CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(15), NullValue$.MODULE$, index}, ctx);
      return CompiledCallSite$.MODULE$.call2(new LambdaFunction7(this.frame, this.function), item, CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), this.path, CompiledCollections$.MODULE$.arrayOf(new Value[]{element}), 0, 0, "dw::util::Tree", "++", ctx), 0, 0, "dw::util::Tree", "doMapLeafValues", ctx);
   }
}
