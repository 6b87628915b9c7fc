// Stand-in for the script runtime's call sites: a compiled call of a function value, with where it stands.
package org.mule.weave.v2.compiled;

import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;

/** The line, column, module and name say where the call stands in the script; the stand-in does not use them. */
public final class CompiledCallSite$ {
   public static final CompiledCallSite$ MODULE$ = new CompiledCallSite$();

   private CompiledCallSite$() {
   }

   public Value call0(FunctionValue function, int line, int column, String module, String name, EvaluationContext ctx) {
      return callN(function, new Value[0], line, column, module, name, ctx);
   }

   public Value call1(FunctionValue function, Value a, int line, int column, String module, String name, EvaluationContext ctx) {
      return callN(function, new Value[]{a}, line, column, module, name, ctx);
   }

   public Value call2(FunctionValue function, Value a, Value b, int line, int column, String module, String name, EvaluationContext ctx) {
      return callN(function, new Value[]{a, b}, line, column, module, name, ctx);
   }

   public Value call3(FunctionValue function, Value a, Value b, Value c, int line, int column, String module, String name, EvaluationContext ctx) {
      return callN(function, new Value[]{a, b, c}, line, column, module, name, ctx);
   }

   public Value call4(FunctionValue function, Value a, Value b, Value c, Value d, int line, int column, String module, String name, EvaluationContext ctx) {
      return callN(function, new Value[]{a, b, c, d}, line, column, module, name, ctx);
   }

   public Value callN(FunctionValue function, Value[] args, int line, int column, String module, String name, EvaluationContext ctx) {
      return function.call(args, ctx);
   }
}
