/*
 * Limits a string to a maximum number of characters. doExecute validates the limit, measures the
 * text with sizeOf, and only when a cut is needed calls nullSafeSlice, which selects from index 0
 * with the range function. A text within the limit is returned as the same value it came in as,
 * and a failed selection yields null instead of an exception.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class WithMaxSizeFunction43 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Frame supplying the callees by slot: (1, 44) fail, (0, 66) sizeOf and (0, 16) the range
   * builder, as named at each call.
   */
  private final Frame frame;

  public WithMaxSizeFunction43(Frame frame) {
    this.frame = frame;
  }

  public Type L() {
    return StringType$.MODULE$;
  }

  public Type R() {
    return NumberType$.MODULE$;
  }

  /**
   * A negative maxLength goes to the function bound as "fail" instead of returning a value. A cut
   * happens only when sizeOf(text) > maxLength. Example: "hello", 3 selects 0 to 2, giving "hel";
   * a maxLength of 0 gives "", since 0 to -1 would select the whole text.
   */
  public Value doExecute(Value text, Value maxLength, EvaluationContext ctx) {
    // Both arguments are materialized before the limit is compared and the text is measured.
    text = text.materialize(ctx);
    maxLength = maxLength.materialize(ctx);

    // The limit check runs first, so a negative limit never reaches sizeOf, and whatever the fail
    // callee returns or throws becomes this call's outcome. A text exactly maxLength long is not
    // cut.
    return (
        CompiledControlFlow$.MODULE$.evalIfCondition(
          CompiledOperatorDispatch$.MODULE$.executeBinary("<", maxLength, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx),
          ctx
        )
      ? CompiledCallSite$.MODULE$.call1(
        (FunctionValue)this.frame.variableAt(1, 44),
        StringValue$.MODULE$.apply("maxLength should be a positive number"),
        1732,
        9,
        "dw::core::Strings",
        "fail",
        ctx
      )

    : 

        CompiledControlFlow$.MODULE$.evalIfCondition(
            CompiledOperatorDispatch$.MODULE$.executeBinary(
              ">",
              CompiledCallSite$.MODULE$.call1(
                (FunctionValue)this.frame.variableAt(0, 66),
                text,
                1734,
                12,
                "dw::core::Strings",
                "sizeOf",
                ctx
              ),
              maxLength,
              ctx
            ),
          ctx
        )
        ? 
            (CompiledControlFlow$.MODULE$.evalIfCondition(
                CompiledOperatorDispatch$.MODULE$.executeBinary("==", maxLength, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx),
                ctx
              )
            ? StringValue$.MODULE$.apply("")
            : nullSafeSlice(text, maxLength, ctx))
                   :
            text
                
    );
  }

  /**
   * Selects 0 to maxLength-1, the -1 turning a count into the last inclusive index. It is reached
   * only when maxLength is positive and below the text size, so for whole-number limits the end
   * index stays inside the text. An InvalidSelectionException becomes null, which doExecute
   * returns as is.
   */
  private Value nullSafeSlice(Value text, Value maxLength, EvaluationContext context) {
    try {
      return CompiledOperatorDispatch$.MODULE$.executeBinary(
        "Dynamic Selector",
        text,
        CompiledCallSite$.MODULE$.call2(
          (FunctionValue)this.frame.variableAt(0, 16),
          NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")),
          CompiledOperatorDispatch$.MODULE$.executeBinary("-", maxLength, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("1")), context),
          1735,
          18,
          "dw::core::Strings",
          "to",
          context
        ),
        context
      );
    } catch (InvalidSelectionException ignore) {
      return NullValue$.MODULE$;
    }
  }

}
