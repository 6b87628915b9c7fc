/*
 * Adds an affix to the front and back of a string wherever it is missing. The prefix step tests
 * startsWith from frame slot (0, 46) on the text, then the suffix step tests endsWith from slot
 * (0, 59) on the prefixed value, so the two steps must stay in this order. Each concatenation goes
 * through the built-in string append with both operands cast to String.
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

public class WrapIfMissingFunction18 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Frame supplying startsWith at (0, 46) and endsWith at (0, 59), as named at each call.
   */
  private final Frame frame;

  public WrapIfMissingFunction18(Frame frame) {
    this.frame = frame;
  }

  public Type L() {
    return StringType$.MODULE$;
  }

  public Type R() {
    return StringType$.MODULE$;
  }

  /**
   * Examples with affix "'": "abc" becomes "'abc'", "'abc" only gains the trailing affix, and
   * "'abc'" is unchanged. Testing the suffix on the prefixed value matters for the empty text: ""
   * becomes "'", which already ends with the affix, so the result is "'" rather than "''".
   */
  public Value doExecute(Value text, Value affix, EvaluationContext ctx) {
    // Materializing first means both steps work on resolved values.
    text = text.materialize(ctx);
    affix = affix.materialize(ctx);

    // Prepend the affix when the text does not start with it
    Value prefixed = (
        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledOperatorDispatch$.MODULE$.executeUnary(
            "not",
            CompiledCallSite$.MODULE$.call2(
              (FunctionValue)this.frame.variableAt(0, 46),
              text,
              affix,
              763,
              24,
              "dw::core::Strings",
              "startsWith",
              ctx
            ),
            ctx
          ),
          ctx
        )
      ? CompiledCallSite$.MODULE$.call2(
          StringAppendStringFunctionValue$.MODULE$,
          CompiledOperatorDispatch$.MODULE$.executeBinary(
            "as",
            affix,
            TypeValue$.MODULE$.apply(
              StringType$.MODULE$
            ),
            ctx
          ),
          CompiledOperatorDispatch$.MODULE$.executeBinary(
            "as",
            text,
            TypeValue$.MODULE$.apply(
              StringType$.MODULE$
            ),
            ctx
          ),
          763,
          51,
          "dw::core::Strings",
          "++",
          ctx
        )
      : text
    );

    // Append the affix when the result does not end with it
    return (
        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledOperatorDispatch$.MODULE$.executeUnary(
            "not",
            CompiledCallSite$.MODULE$.call2(
              (FunctionValue)this.frame.variableAt(0, 59),
              prefixed,
              affix,
              765,
              10,
              "dw::core::Strings",
              "endsWith",
              ctx
            ),
            ctx
          ),
          ctx
        )
      ? CompiledCallSite$.MODULE$.call2(
        StringAppendStringFunctionValue$.MODULE$,
        CompiledOperatorDispatch$.MODULE$.executeBinary(
          "as",
          prefixed,
          TypeValue$.MODULE$.apply(
            StringType$.MODULE$
          ),
          ctx
        ),
        CompiledOperatorDispatch$.MODULE$.executeBinary(
          "as",
          affix,
          TypeValue$.MODULE$.apply(
            StringType$.MODULE$
          ),
          ctx
        ),
        766,
        9,
        "dw::core::Strings",
        "++",
        ctx
      )
      : prefixed
    );
  }
}
