/*
 * Per-entry callback for plucking an object whose keys get new attributes. It reads each key's
 * attributes, rewrites them entry by entry with LambdaFunction18, and folds the results into one
 * value with LambdaFunction19. It returns a one-entry object whose key carries that value as
 * attributes. The entry's value is passed on untouched, so each plucked result lines up with its
 * source entry.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Pluck step of an update by attribute: the entry keeps its value, and its key gets its attributes
 * updated as LambdaFunction18 updates entries. A key without attributes stays without.
 */
public class LambdaFunction22 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value element;
   private final Value updater;

   public LambdaFunction22(Frame frame, Value element, Value updater) {
      this.frame = frame;
      this.element = element;
      this.updater = updater;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value value, Value key, EvaluationContext ctx) {
      // The key is materialized once because it serves both as the source of the attributes and as
      // the name of the rebuilt key.
      Value materializedKey = key.materialize(ctx);
      // The inner call runs LambdaFunction18 over the key's attribute object, through the function
      // at frame (0, 95) labelled pluck. The outer call folds that array with LambdaFunction19,
      // through the function at (0, 21) labelled reduce.
      Value attributes = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 95), CompiledOperatorDispatch$.MODULE$.executeUnary("All Attribute Selector (.@)", materializedKey, ctx), new LambdaFunction18(this.frame, this.element, this.updater), 0, 0, "dw::util::Values", "pluck", ctx), new LambdaFunction19(this.frame), 0, 0, "dw::util::Values", "reduce", ctx);
      return CompiledCollections$.MODULE$.objectOf(new Value[]{CompiledCollections$.MODULE$.keyOf(materializedKey, attributes, ctx)}, new Value[]{value}, ctx);
   }
}
