/*
 * Prefixes a string only when it does not already start with the prefix. doExecute calls the
 * function in frame slot 46 as startsWith and negates the result with not. When the negation is
 * true, it joins prefix and text with the built-in string append; otherwise it returns the text.
 * Both operands are cast to String before being joined or returned.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

public class PrependIfMissingFunction33 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;

   public PrependIfMissingFunction33(Frame frame) {
      this.frame = frame;
   }

   public Type L() {
      return StringType$.MODULE$;
   }

   public Type R() {
      return StringType$.MODULE$;
   }

   public Value doExecute(Value text, Value prefix, EvaluationContext ctx) {
      // Both arguments are materialized because each is read more than once: first in the
      // startsWith test, then again in the concatenation or the cast.
      text = text.materialize(ctx);
      prefix = prefix.materialize(ctx);
      // Example: text "world" with prefix "hello " fails startsWith, so the result is "hello
      // world". Text "hello world" with the same prefix passes the test and comes back unchanged.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeUnary("not", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 46), text, prefix, 1231, 9, "dw::core::Strings", "startsWith", ctx), ctx), ctx) ? CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", prefix, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", text, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 1232, 9, "dw::core::Strings", "++", ctx) : CompiledOperatorDispatch$.MODULE$.executeBinary("as", text, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx);
   }
}
