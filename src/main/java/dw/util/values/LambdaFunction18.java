/*
 * Decides, for one object entry, whether the update reaches it, and rebuilds the entry under the
 * same key. It compares the key's name with the element's selector. When the element gives a
 * namespace, it also compares the key's namespace with that one. On a match the updater receives
 * the value, and LambdaFunction19 joins the one-entry results of the pluck.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

/**
 * Pluck step of an update by field or attribute: the entry becomes {(key): value}, the value passed
 * through the updater where the key has the element's selector as name and, if the element has a
 * namespace, that namespace.
 */
public class LambdaFunction18 extends AbstractTernaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value element;
   /**
    * Already materialized by LambdaFunction17, and called here with one argument, the entry's
    * value.
    */
   private final Value updater;

   public LambdaFunction18(Frame frame, Value element, Value updater) {
      this.frame = frame;
      this.element = element;
      this.updater = updater;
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
      // Materialized once for the name test, the namespace test and the result key.
      Value materializedKey = key.materialize(ctx);
      // Read again from element for each entry; a failed selection gives null here.
      Value namespace = this.elementPart("namespace", ctx);
      // A null namespace matches any namespace.
      boolean matches = CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedKey, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), this.elementPart("selector", ctx), ctx), ctx)
            && (CompiledControlFlow$.MODULE$.isNull(namespace, ctx) || CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", CompiledOperatorDispatch$.MODULE$.executeUnary("Namespace Selector", materializedKey, ctx), namespace, ctx), ctx));
      // Every entry whose name matches is updated, duplicates included: selector "a" on {a: 1, b:
      // 2, a: 3} passes 1 and 3 to the updater and leaves 2 as it is.
      return CompiledCollections$.MODULE$.objectOf(new Value[]{materializedKey}, new Value[]{matches ? CompiledCallSite$.MODULE$.call1((FunctionValue) this.updater, value, 0, 0, "dw::util::Values", "updater", ctx) : value}, ctx);
   }

   /**
    * Follows the same failure-to-null rule as LambdaFunction17's kind lookup, and serves both the
    * namespace and the selector.
    */
   private Value elementPart(String name, EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.element, NameValue$.MODULE$.apply(name), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
