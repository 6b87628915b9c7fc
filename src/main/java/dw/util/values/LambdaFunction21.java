/*
 * Per-item callback for mapping an array during an update at one position. It compares each item's
 * index with the selector field of the captured path element and passes only the matching item to
 * the updater. Every other item is returned as given, without being materialized.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Map step of an update by index: the item at the element's selector goes through the updater.
 */
public class LambdaFunction21 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value element;
   private final Value updater;

   public LambdaFunction21(Frame frame, Value element, Value updater) {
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
      // The selector is selected afresh for every item. With a selector of 2, the items at index
      // 0, 1 and 3 pass through, and only the one at 2 is replaced by updater(item).
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("==", index, this.elementSelector(ctx), ctx), ctx) ? CompiledCallSite$.MODULE$.call1((FunctionValue) this.updater, item, 0, 0, "dw::util::Values", "updater", ctx) : item;
   }

   /**
    * An element without a selector field throws InvalidSelectionException. Turning that into null
    * lets the == comparison run instead of the whole map failing.
    */
   private Value elementSelector(EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.element, NameValue$.MODULE$.apply("selector"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
