// Stand-in for the script runtime's value model: a function made of several overloads.
package org.mule.weave.v2.model.values;

import java.util.List;
import org.mule.weave.v2.core.exception.UnexpectedFunctionCallTypesException;
import org.mule.weave.v2.model.EvaluationContext;
import scala.Option;

/** Calls the first overload whose declared types accept the arguments. */
public final class OverloadedFunctionValue extends FunctionValue {
   private final String name;
   private final List<FunctionValue> overloads;

   public OverloadedFunctionValue(String name, List<FunctionValue> overloads) {
      this.name = name;
      this.overloads = List.copyOf(overloads);
   }

   public String name() {
      return name;
   }

   public List<FunctionValue> overloads() {
      return overloads;
   }

   public int maxParams() {
      return overloads.stream().mapToInt(FunctionValue::maxParams).max().orElse(0);
   }

   /** A function of one overload has that overload's defaults. */
   public Option<ValueProvider> defaultOf(int parameter) {
      return overloads.size() == 1 ? overloads.get(0).defaultOf(parameter) : super.defaultOf(parameter);
   }

   public boolean accepts(Value[] args, EvaluationContext ctx) {
      return overloads.stream().anyMatch(overload -> overload.accepts(args, ctx));
   }

   public Value call(Value[] args, EvaluationContext ctx) {
      for (FunctionValue overload : overloads) {
         if (overload.accepts(args, ctx)) {
            return overload.call(args, ctx);
         }
      }
      throw UnexpectedFunctionCallTypesException.of(name, args, ctx);
   }
}
