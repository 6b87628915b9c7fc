/*
 * Entry point of mapLeafValues: it starts a LambdaFunction7 walk from the root and returns
 * whatever that walk rebuilds.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Gives value with every leaf (and every attribute of its keys) replaced by what the function gives
 * for the leaf and the leaf's path, a list of path elements {kind, namespace, selector}.
 */
public class MapLeafValuesFunction6 extends AbstractBinaryFunctionValue implements FrameAware {
   /**
    * The dw::util::Tree frame; the walk's classes read the kind constants, and the functions
    * called as ++, map, pluck and reduce, through it.
    */
   private final Frame frame;

   public MapLeafValuesFunction6(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      // The second argument is typed as a function, and it is called with each leaf and its path.
      return FunctionType$.MODULE$;
   }

   /**
    * function is materialized once here, and that same value is passed down to every step, so it
    * is not evaluated again for each leaf.
    */
   public Value doExecute(Value value, Value function, EvaluationContext ctx) {
      // The walk starts at the root, whose path is empty.
      return CompiledCallSite$.MODULE$.call2(new LambdaFunction7(this.frame, function.materialize(ctx)), value, CompiledCollections$.MODULE$.arrayOf(new Value[0]), 0, 0, "dw::util::Tree", "doMapLeafValues", ctx);
   }
}
