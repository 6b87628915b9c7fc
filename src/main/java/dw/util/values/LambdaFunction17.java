/*
 * Applies an updater at one path element of one value. It reads the element's kind, tests whether
 * the value is an object or an array, and picks a walker. LambdaFunction18 with pluck and
 * LambdaFunction19 with reduce handle object entries, LambdaFunction20 with map handles objects
 * inside an array, and LambdaFunction21 with map handles an array item. LambdaFunction22 with
 * pluck and reduce handles attributes.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledPatternMatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ArrayType$;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

/**
 * Returned by UpdateFunction16: applies the updater at the path element. A field element updates
 * the matching entries of an object, or of each object in an array; an array element the item at
 * its index; an attribute element the matching attributes of an object's keys. Where the value has
 * no such place it is given back as it is.
 */
public class LambdaFunction17 extends AbstractUnaryFunctionValue implements FrameAware {
   private final Frame frame;
   /**
    * The value the element is applied to; it is materialized on each call before its type is
    * tested.
    */
   private final Value value;
   /**
    * The path element whose kind, namespace and selector the walkers read.
    */
   private final Value element;

   public LambdaFunction17(Frame frame, Value value, Value element) {
      this.frame = frame;
      this.value = value;
      this.element = element;
   }

   public Type R() {
      return FunctionType$.MODULE$;
   }

   public Value doExecute(Value updater, EvaluationContext ctx) {
      // Materialized once so that every walker receives the same evaluated updater.
      Value materializedUpdater = updater.materialize(ctx);
      Value materializedValue = this.value.materialize(ctx);
      Value kind = this.elementKind(ctx);
      // Both type tests run up front, and each kind branch uses only the ones it needs.
      boolean isObject = CompiledPatternMatch$.MODULE$.matchesType(materializedValue, TypeValue$.MODULE$.apply(ObjectType$.MODULE$), ctx);
      boolean isArray = CompiledPatternMatch$.MODULE$.matchesType(materializedValue, TypeValue$.MODULE$.apply(ArrayType$.MODULE$), ctx);
      // Slot 19 of import 1 is where TreeModule puts OBJECT_TYPE ("Object"); a field element
      // applies to an object directly, or to the objects inside an array.
      if (CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", kind, this.frame.variableAt(1, 19), ctx), ctx)) {
         if (isObject) {
            return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 95), materializedValue, new LambdaFunction18(this.frame, this.element, materializedUpdater), 0, 0, "dw::util::Values", "pluck", ctx), new LambdaFunction19(this.frame), 0, 0, "dw::util::Values", "reduce", ctx);
         } else if (isArray) {
            return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 55), materializedValue, new LambdaFunction20(this.frame, this.element, materializedUpdater), 0, 0, "dw::util::Values", "map", ctx);
         }
      } else if (CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", kind, this.frame.variableAt(1, 15), ctx), ctx)) {
         // Reached when the kind equals slot 15 of import 1, ARRAY_TYPE ("Array"); only an array
         // can hold an item at an index.
         if (isArray) {
            return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 55), materializedValue, new LambdaFunction21(this.frame, this.element, materializedUpdater), 0, 0, "dw::util::Values", "map", ctx);
         }
      } else if (CompiledControlFlow$.MODULE$.coerceToBoolean(CompiledOperatorDispatch$.MODULE$.executeBinary("==", kind, this.frame.variableAt(1, 18), ctx), ctx)) {
         // Reached when the kind equals slot 18 of import 1, ATTRIBUTE_TYPE ("Attribute");
         // attributes sit on an object's keys, so only objects are handled.
         if (isObject) {
            return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 21), CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 95), materializedValue, new LambdaFunction22(this.frame, this.element, materializedUpdater), 0, 0, "dw::util::Values", "pluck", ctx), new LambdaFunction19(this.frame), 0, 0, "dw::util::Values", "reduce", ctx);
         }
      }
      // Every case not matched above ends here with the value unchanged. For example, element
      // {kind: "Array", selector: 0} applied to {a: 1} gives {a: 1}.
      return materializedValue;
   }

   private Value elementKind(EvaluationContext context) {
      try {
         // A failed selection yields null, which equals none of the three kinds, so the value
         // falls through unchanged.
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", this.element, NameValue$.MODULE$.apply("kind"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }
}
