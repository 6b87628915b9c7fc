/*
 * Maps one attribute of a key for mapLeafValues. It builds an attribute path element from the
 * attribute's name and appends it to the key's path. It then calls the leaf function directly with
 * the attribute value and that path. Unlike field values, attribute values are never walked
 * further, so an object-valued attribute reaches the function whole, and LambdaFunction9 joins the
 * one-entry results.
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
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Pluck step of mapLeafValues on the attributes of a key: each attribute is a leaf, whose path is
 * the key's path grown by an attribute element of the attribute's namespace and name.
 */
public class LambdaFunction11 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value function;
   /**
    * Path of the key that owns these attributes, as LambdaFunction8 built it.
    */
   private final Value path;

   public LambdaFunction11(Frame frame, Value function, Value path) {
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

   public Value doExecute(Value value, Value key, EvaluationContext ctx) {
      // Materialized once because the key is read three times: for its namespace, for its name,
      // and as the key of the result.
      Value materializedKey = key.materialize(ctx);
      // The kind is this module's slot 18, ATTRIBUTE_TYPE ("Attribute"), and the selector is the
      // attribute name taken as a String.
      Value element = CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("kind"), StringValue$.MODULE$.apply("namespace"), StringValue$.MODULE$.apply("selector")}, new Value[]{this.frame.variableAt(18), CompiledOperatorDispatch$.MODULE$.executeUnary("Namespace Selector", materializedKey, ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedKey, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx)}, ctx);
      Value attributePath = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), this.path, CompiledCollections$.MODULE$.arrayOf(new Value[]{element}), 0, 0, "dw::util::Tree", "++", ctx);
      // The result keeps the attribute's own key value, not the String selector, and holds the
      // function's answer for it.
      return CompiledCollections$.MODULE$.objectOf(new Value[]{materializedKey}, new Value[]{CompiledCallSite$.MODULE$.call2((FunctionValue) this.function, value, attributePath, 0, 0, "dw::util::Tree", "callback", ctx)}, ctx);
   }
}
