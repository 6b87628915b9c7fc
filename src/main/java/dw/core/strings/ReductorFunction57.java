/*
 * Acts as the step function of a fold that splits a sequence into pieces. Each call reads idx,
 * last and rest from the accumulator object and asks the captured predicate whether the item at
 * idx is a separator. It then returns a new object with the same three keys. On a separator, last
 * is pushed onto rest and reset to empty; otherwise the item is appended to last. idx grows by one
 * on every call, and each private helper supplies one of the read values to a single spot in the
 * result.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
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
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class ReductorFunction57 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   /**
    * A function value called with the item and its index. Its result decides which branch of
    * doExecute is taken.
    */
   private final Value predicate;

   public ReductorFunction57(Frame frame, Value predicate) {
      this.frame = frame;
      this.predicate = predicate;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   /**
    * item is the current element. Both it and the accumulator are materialized because each is
    * read several times below.
    */
   public Value doExecute(Value item, Value accumulator, EvaluationContext ctx) {
      item = item.materialize(ctx);
      accumulator = accumulator.materialize(ctx);
      // The three reads run in this order, and their values are passed on to every later helper. A
      // failed selection becomes null rather than an error.
      Value idx = this.selectIdx(item, accumulator, ctx);
      Value last = this.selectLast(item, accumulator, ctx, idx);
      Value rest = this.selectRest(item, accumulator, ctx, idx, last);
      // Example, starting from last "", rest [], idx 0 with a predicate that matches ",": after
      // "a" the state is last "a", rest [], idx 1; after "," it is last "", rest ["a"], idx 2;
      // after "b" it is last "b", rest ["a"], idx 3. The separator itself is kept in neither
      // field, and the final piece is still in last, not in rest, when the fold ends. Slot 53 is
      // called as ++ for both the array append and the string append.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call2((FunctionValue)this.predicate, item, this.indexForPredicate(item, accumulator, ctx, idx, last, rest), 2035, 13, "dw::core::Strings", "predicate", ctx), ctx) ? CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("last"), StringValue$.MODULE$.apply("rest"), StringValue$.MODULE$.apply("idx")}, new Value[]{StringValue$.MODULE$.apply(""), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 53), this.restForAppend(item, accumulator, ctx, idx, last, rest), CompiledCollections$.MODULE$.arrayOf(new Value[]{this.lastForArray(item, accumulator, ctx, idx, last, rest)}), 2036, 30, "dw::core::Strings", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForIncrement(item, accumulator, ctx, idx, last, rest), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx)}, ctx) : CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("last"), StringValue$.MODULE$.apply("rest"), StringValue$.MODULE$.apply("idx")}, new Value[]{CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 53), this.lastForAppend(item, accumulator, ctx, idx, last, rest), item, 2038, 20, "dw::core::Strings", "++", ctx), this.restForObject(item, accumulator, ctx, idx, last, rest), CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForIncrementElse(item, accumulator, ctx, idx, last, rest), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx)}, ctx);
   }

   /**
    * Reads "idx" from the accumulator. An InvalidSelectionException yields null, which then
    * reaches the predicate and the + 1 as is.
    */
   private Value selectIdx(Value item, Value accumulator, EvaluationContext context) {
      Value result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", accumulator, NameValue$.MODULE$.apply("idx"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Reads "last". A failed selection gives null, which then becomes the left operand of the
    * string ++ or the element pushed onto rest.
    */
   private Value selectLast(Value item, Value accumulator, EvaluationContext context, Value idx) {
      Value result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", accumulator, NameValue$.MODULE$.apply("last"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Reads "rest". A failed selection gives null, which then becomes the left operand of the array
    * ++ or is copied into the new object.
    */
   private Value selectRest(Value item, Value accumulator, EvaluationContext context, Value idx, Value last) {
      Value result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", accumulator, NameValue$.MODULE$.apply("rest"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies idx as the predicate's second argument.
    */
   private Value indexForPredicate(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies rest as the array that last is appended to in the separator branch.
    */
   private Value restForAppend(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = rest;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies last as the single element that is wrapped in an array and appended to rest.
    */
   private Value lastForArray(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = last;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies idx to the + 1 in the separator branch.
    */
   private Value idxForIncrement(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies last as the string that the current item is appended to in the non-separator branch.
    */
   private Value lastForAppend(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = last;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies rest, which is copied unchanged into the object of the non-separator branch.
    */
   private Value restForObject(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = rest;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }

   /**
    * Supplies idx to the + 1 in the non-separator branch.
    */
   private Value idxForIncrementElse(Value item, Value accumulator, EvaluationContext context, Value idx, Value last, Value rest) {
      Value result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return result;
   }
}
