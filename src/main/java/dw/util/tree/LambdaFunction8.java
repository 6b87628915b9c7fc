/*
 * Handles one object entry for mapLeafValues. It builds a field path element from the key and
 * appends it to the incoming path. It maps the key's attributes through LambdaFunction11 and
 * LambdaFunction9, and walks the entry's value with a new LambdaFunction7 on the grown path. The
 * result is a one-entry object whose key carries the mapped attributes, and LambdaFunction9 joins
 * these entries in the caller.
 */
package dw.util.tree;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

/**
 * Pluck step of mapLeafValues on an object: one entry becomes {(key): walked value}. The path grows
 * by a field element of the key's namespace and name; the key's attributes are leaves one attribute
 * element further down.
 */
public class LambdaFunction8 extends AbstractTernaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value function;
   /**
    * Path of the object that holds this entry.
    */
   private final Value path;

   public LambdaFunction8(Frame frame, Value function, Value path) {
      this.frame = frame;
      this.function = function;
      this.path = path;
   }

   public Type First() {
      return AnyType$.MODULE$;
   }

   public Type Second() {
      return AnyType$.MODULE$;
   }

   public Type Third() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(Value value, Value key, Value index, EvaluationContext ctx) {
      // Materialized once because the key feeds the namespace, the name, the attribute selector
      // and the result's key.
      Value materializedKey = key.materialize(ctx);
      // The kind is this module's slot 19, OBJECT_TYPE ("Object"); a key a in an object at the
      // root gives fieldPath [{kind: "Object", namespace: a's namespace, selector: "a"}].
      Value element = CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(19), CompiledOperatorDispatch$.MODULE$.executeUnary("Namespace Selector", materializedKey, ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedKey, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx)}, ctx);
      // The attributes and the value are both extended from this same fieldPath, so an attribute's
      // path is one element longer than its key's.
      Value fieldPath = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), this.path, CompiledCollections$.MODULE$.arrayOf(new Value[]{element}), 0, 0, "dw::util::Tree", "++", ctx);
      // A key without attributes gives null here, and pluck and reduce keep it null.
      Value attributes = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 95), CompiledOperatorDispatch$.MODULE$.executeUnary("All Attribute Selector (.@)", materializedKey, ctx), new LambdaFunction11(this.frame, this.function, fieldPath), 0, 0, "dw::util::Tree", "pluck", ctx), new LambdaFunction9(this.frame), 0, 0, "dw::util::Tree", "reduce", ctx);
      // keyOf rebuilds the key with the mapped attributes in place of the originals, and the value
      // under it is the walked value.
      return CompiledCollections$.MODULE$.objectOf(new Value[]{CompiledCollections$.MODULE$.keyOf(materializedKey, attributes, ctx)}, new Value[]{CompiledCallSite$.MODULE$.call2(new LambdaFunction7(this.frame, this.function), value, fieldPath, 0, 0, "dw::util::Tree", "doMapLeafValues", ctx)}, ctx);
   }
}
