// Stand-in for the script runtime's operator dispatch of compiled code: each operator by its name.
package org.mule.weave.v2.compiled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.core.exception.UnsupportedTypeCoercionException;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;
import org.mule.weave.v2.runtime.core.operators.BinaryCoercions;
import org.mule.weave.v2.runtime.core.operators.AttributeOperators;
import org.mule.weave.v2.runtime.core.operators.CoercionOperator;
import org.mule.weave.v2.runtime.core.operators.ComparisonOperators;
import org.mule.weave.v2.runtime.core.operators.DateCoercions;
import org.mule.weave.v2.runtime.core.operators.DateOperators;
import org.mule.weave.v2.runtime.core.operators.EpochCoercions;
import org.mule.weave.v2.runtime.core.operators.MathOperators;
import org.mule.weave.v2.runtime.core.operators.NumberCoercions;
import org.mule.weave.v2.runtime.core.operators.SelectorOperators;
import org.mule.weave.v2.runtime.core.operators.TextCoercions;

/**
 * An operator is the list of its implementations: the first that takes the operands answers, each
 * answering null for operands it does not take.
 */
public final class CompiledOperatorDispatch$ {
   public static final CompiledOperatorDispatch$ MODULE$ = new CompiledOperatorDispatch$();

   public interface BinaryOperator {
      Value apply(Value left, Value right, EvaluationContext ctx);
   }

   public interface UnaryOperator {
      Value apply(Value value, EvaluationContext ctx);
   }

   private final Map<String, List<BinaryOperator>> binary = new HashMap<>();
   private final Map<String, List<UnaryOperator>> unary = new HashMap<>();

   private CompiledOperatorDispatch$() {
      CoercionOperator.install(this);
      ComparisonOperators.install(this);
      MathOperators.install(this);
      SelectorOperators.install(this);
      EpochCoercions.install(this);
      BinaryCoercions.install(this);
      AttributeOperators.install(this);
      NumberCoercions.install(this);
      TextCoercions.install(this);
      DateOperators.install(this);
      DateCoercions.install(this);
   }

   public void register(String operator, BinaryOperator implementation) {
      binary.computeIfAbsent(operator, name -> new ArrayList<>()).add(implementation);
   }

   public void registerUnary(String operator, UnaryOperator implementation) {
      unary.computeIfAbsent(operator, name -> new ArrayList<>()).add(implementation);
   }

   public Value executeBinary(String operator, Value left, Value right, EvaluationContext ctx) {
      Value l = left.materialize(ctx);
      Value r = right.materialize(ctx);
      for (BinaryOperator implementation : binary.getOrDefault(operator, List.of())) {
         Value result = implementation.apply(l, r, ctx);
         if (result != null) {
            return result;
         }
      }
      if (operator.endsWith("Selector")) {
         throw SelectorOperators.invalid("Cannot select " + Values.show(r, ctx) + " on " + l.valueType(ctx).name());
      }
      if (operator.equals("as")) {
         throw new UnsupportedTypeCoercionException("Cannot coerce " + l.valueType(ctx).name() + " (" + Values.show(l, ctx) + ") to " + ((TypeValue) r).type().name());
      }
      throw new UnexpectedFunctionCallTypesException("Cannot apply `" + operator + "` to (" + l.valueType(ctx).name() + ", " + r.valueType(ctx).name() + ")");
   }

   public Value executeUnary(String operator, Value value, EvaluationContext ctx) {
      Value v = value.materialize(ctx);
      for (UnaryOperator implementation : unary.getOrDefault(operator, List.of())) {
         Value result = implementation.apply(v, ctx);
         if (result != null) {
            return result;
         }
      }
      throw new UnexpectedFunctionCallTypesException("Cannot apply `" + operator + "` to " + v.valueType(ctx).name());
   }
}
