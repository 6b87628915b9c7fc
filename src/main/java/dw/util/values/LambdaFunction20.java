/*
 * Per-item callback for mapping an array during an update. Each item is materialized and tested
 * against the Object type. Object items go through a two-step call: the first step yields a
 * function, and the second applies that function to the captured updater. The frame, path element
 * and updater are captured once at construction, so every item in one map pass uses the same ones.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Map step of an update by field on an array: each object item is updated through update (slot 0)
 * with the same element and updater; other items stay as they are.
 */
public class LambdaFunction20 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value element;
   private final Value updater;

   public LambdaFunction20(Frame frame, Value element, Value updater) {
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

   public Value doExecute(Value item, Value index, EvaluationContext ctx) {
      // Materialized once, so the type test and the nested call both work on the same value.
      Value materializedItem = item.materialize(ctx);
      if (CompiledPatternMatch$.MODULE$.matchesType(materializedItem, TypeValue$.MODULE$.apply(ObjectType$.MODULE$), ctx)) {
         // call2 applies the function in frame slot 0 to the item and the element, and its result
         // must be a function; call1 then applies that function to the updater. An item {a: 1}
         // therefore becomes (slot0({a: 1}, element))(updater).
         return CompiledCallSite$.MODULE$.call1((FunctionValue) CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0), materializedItem, this.element, 0, 0, "dw::util::Values", "update", ctx), this.updater, 0, 0, "dw::util::Values", "with", ctx);
      }
      // Strings, numbers, arrays and null come back materialized but not updated; the index
      // argument is never read.
      return materializedItem;
   }
}
