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

/**
 * Reduce step that splits a sequence into segments. The accumulator object has three fields: last
 * is the segment in progress, rest holds the finished segments, and idx is the position.
 */
public class ReductorFunction57 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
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
    * first is the current element and second is the accumulator. Both are materialized because
    * each is read several times below.
    */
   public Value doExecute(Value first, Value second, EvaluationContext ctx) {
      first = first.materialize(ctx);
      second = second.materialize(ctx);
      // Any field missing from the accumulator is read as null instead of failing the step.
      Value idx = this.selectIdx(first, second, ctx);
      Value last = this.selectLast(first, second, ctx, idx);
      Value rest = this.selectRest(first, second, ctx, idx, last);
      // The predicate gets (element, idx). When it is true, last is pushed onto rest, last is
      // reset to "", and the element itself is dropped. Otherwise the element is appended to last.
      // Either way idx grows by 1. For example, {last:"ab", rest:[], idx:2} with "," matching
      // gives {last:"", rest:["ab"], idx:3}. A following "c" then gives {last:"c", rest:["ab"],
      // idx:4}. The trailing segment stays in last and is never moved to rest here.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call2((FunctionValue)this.predicate, first, this.indexForPredicate(first, second, ctx, idx, last, rest), 2035, 13, "dw::core::Strings", "predicate", ctx), ctx) ? (Value)CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("last"), StringValue$.MODULE$.apply("rest"), StringValue$.MODULE$.apply("idx")}, new Value[]{StringValue$.MODULE$.apply(""), CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 53), this.restForAppend(first, second, ctx, idx, last, rest), CompiledCollections$.MODULE$.arrayOf(new Value[]{this.lastForArray(first, second, ctx, idx, last, rest)}), 2036, 30, "dw::core::Strings", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForIncrement(first, second, ctx, idx, last, rest), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx)}, ctx) : (Value)CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("last"), StringValue$.MODULE$.apply("rest"), StringValue$.MODULE$.apply("idx")}, new Value[]{CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 53), this.lastForAppend(first, second, ctx, idx, last, rest), first, 2038, 20, "dw::core::Strings", "++", ctx), this.restForObject(first, second, ctx, idx, last, rest), CompiledOperatorDispatch$.MODULE$.executeBinary("+", this.idxForIncrementElse(first, second, ctx, idx, last, rest), NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), ctx)}, ctx);
   }

   private Value selectIdx(Value first, Value second, EvaluationContext context) {
      Object result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", second, NameValue$.MODULE$.apply("idx"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value selectLast(Value first, Value second, EvaluationContext context, Value idx) {
      Object result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", second, NameValue$.MODULE$.apply("last"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value selectRest(Value first, Value second, EvaluationContext context, Value idx, Value last) {
      Object result;
      try {
         result = CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector", second, NameValue$.MODULE$.apply("rest"), context);
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value indexForPredicate(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value restForAppend(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = rest;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value lastForArray(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = last;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value idxForIncrement(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value lastForAppend(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = last;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value restForObject(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = rest;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }

   private Value idxForIncrementElse(Value first, Value second, EvaluationContext context, Value idx, Value last, Value rest) {
      Object result;
      try {
         result = idx;
      } catch (InvalidSelectionException e) {
         result = NullValue$.MODULE$;
      }

      return (Value)result;
   }
}
