/*
 * Does no rewriting itself. A call only pairs the value with the materialized element inside a new
 * LambdaFunction17, so the actual change happens when that function is later invoked with an
 * updater.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Update by a path element {kind, namespace, selector}, which the other update overloads build. The
 * result is the function that takes the updater (as with does) and gives the updated value.
 */
public class UpdateFunction16 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public UpdateFunction16(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   /**
    * R is Object, so this overload only accepts an object as its second argument, while the first
    * may be anything.
    */
   public Type R() {
      return ObjectType$.MODULE$;
   }

   public Value doExecute(Value value, Value element, EvaluationContext ctx) {
      // Only the element is materialized here; the value is captured as given.
      return new LambdaFunction17(this.frame, value, element.materialize(ctx));
   }
}
