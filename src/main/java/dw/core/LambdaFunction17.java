/*
 * Acts as the step function of a reduce that keeps an accumulator object with idx and result
 * fields. On each call it passes the item and its current idx to the captured criteria and returns
 * a new accumulator. When the caller omits the accumulator, rightDefaultValue supplies a provider
 * that calls back into computeDefault with index 0 to build the starting object. Each step reads
 * result and idx from the incoming accumulator once, and small helper methods pass those same
 * values on to the match and miss branches.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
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
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction17 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {
   private final Frame frame;
   /**
    * Called with (item, idx); it must be a function, because it is cast to FunctionValue at each
    * call.
    */
   private final Value criteria;

   public LambdaFunction17(final Frame frame, final Value criteria) {
      this.frame = frame;
      this.criteria = criteria;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   // Initial accumulator: {idx: 0, result: ""}
   private Value defaultValue(final EvaluationContext ctx) {
      return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("idx"), StringValue$.MODULE$.apply("result")}, new Value[]{NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), StringValue$.MODULE$.apply("")}, ctx);
   }

   public Option<ValueProvider> rightDefaultValue() {
      // The 0 here must match the case handled in computeDefault, since any other index makes
      // computeDefault throw.
      return new Some(new CompiledClosureDefaultValueProvider(this, 0));
   }

   // Appends the item to the accumulated result when criteria(item, idx) holds; idx always advances.
   public Value doExecute(final Value item, final Value acc, final EvaluationContext ctx) {
      // Both arguments are materialized once because each is read several times below.
      Value materializedItem = item.materialize(ctx);
      Value materializedAcc = acc.materialize(ctx);
      Value result = this.selectResult(materializedItem, materializedAcc, ctx);
      Value idx = this.selectIdx(materializedItem, materializedAcc, ctx, result);
      // Trace over "a", "b", "c" with a criteria that is true at even idx and with ++ joining
      // strings: {0, ""} becomes {1, "a"}, then {2, "a"}, then {3, "ac"}. Both branches add 1 to
      // idx; only the match branch calls the slot 53 function named ++ with the old result and the
      // item.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call2((FunctionValue)this.criteria, materializedItem, this.idxForCriteria(materializedItem, materializedAcc, ctx, result, idx), 2648, 9, "dw::Core", "criteria", ctx), ctx) ? CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("idx"), StringValue$.MODULE$.apply("result")}, new Value[]{CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForMatch(materializedItem, materializedAcc, ctx, result, idx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(53), this.resultForMatch(materializedItem, materializedAcc, ctx, result, idx), materializedItem, 2649, 36, "dw::Core", "++", ctx)}, ctx) : CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("idx"), StringValue$.MODULE$.apply("result")}, new Value[]{CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForMiss(materializedItem, materializedAcc, ctx, result, idx), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx), this.resultForMiss(materializedItem, materializedAcc, ctx, result, idx)}, ctx);
   }

   /**
    * A failed selection of result on the accumulator gives null instead of throwing an exception.
    */
   private Value selectResult(final Value item, final Value acc, final EvaluationContext context) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", acc, NameValue$.MODULE$.apply("result"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * The same rule holds for idx, where an invalid selection gives null; the result parameter is
    * passed in but not read.
    */
   private Value selectIdx(final Value item, final Value acc, final EvaluationContext context, final Value result) {
      try {
         return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", acc, NameValue$.MODULE$.apply("idx"), context);
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Returns the idx already selected in doExecute rather than reading acc again; idxForMatch and
    * idxForMiss below do the same for the two branches.
    */
   private Value idxForCriteria(final Value item, final Value acc, final EvaluationContext context, final Value result, final Value idx) {
      try {
         return idx;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value idxForMatch(final Value item, final Value acc, final EvaluationContext context, final Value result, final Value idx) {
      try {
         return idx;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Returns the selected result unchanged to serve as the left operand of ++; resultForMiss
    * passes it through untouched into the new accumulator.
    */
   private Value resultForMatch(final Value item, final Value acc, final EvaluationContext context, final Value result, final Value idx) {
      try {
         return result;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value idxForMiss(final Value item, final Value acc, final EvaluationContext context, final Value result, final Value idx) {
      try {
         return idx;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   private Value resultForMiss(final Value item, final Value acc, final EvaluationContext context, final Value result, final Value idx) {
      try {
         return result;
      } catch (InvalidSelectionException e) {
         return NullValue$.MODULE$;
      }
   }

   /**
    * Only index 0 is known, and it maps to the starting accumulator; any other index throws
    * IllegalArgumentException.
    */
   public Value computeDefault(final int idx, final EvaluationContext ctx) {
      switch(idx) {
      case 0:
         return this.defaultValue(ctx);
      default:
         throw new IllegalArgumentException("unknown closure-default idx");
      }
   }
}
