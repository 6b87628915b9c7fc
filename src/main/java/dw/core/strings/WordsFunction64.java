/*
 * Splits a string at whitespace and filters the pieces. splitBy from frame slot (0, 47) receives
 * the input and a regex, and its result goes to filter from slot (0, 89) together with a
 * LambdaFunction65 built on the same frame, which decides which pieces are kept.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.RegexValue;
import org.mule.weave.v2.model.values.RegexValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class WordsFunction64 extends AbstractUnaryFunctionValue implements FrameAware {
  private final Frame frame;
  /**
   * Matches a single whitespace character per split, not a run; being static, one instance serves
   * every call.
   */
  private final static RegexValue regex = RegexValue$.MODULE$.apply("[\\s]");

  public WordsFunction64(Frame frame) {
    this.frame = frame;
  }

  public Type R() {
    return StringType$.MODULE$;
  }

  /**
   * splitBy runs first as the inner call, and filter receives its result.
   */
  public Value doExecute(Value input, EvaluationContext ctx) {
    return CompiledCallSite$.MODULE$.call2(
      (FunctionValue)this.frame.variableAt(0, 89),
      CompiledCallSite$.MODULE$.call2(
        (FunctionValue)this.frame.variableAt(0, 47),
        input,
        regex,
        2152,
        41,
        "dw::core::Strings",
        "splitBy",
        ctx
      ),
      new LambdaFunction65(frame),
      2152,
      41,
      "dw::core::Strings",
      "filter",
      ctx
    );
  }
}
