/*
 * Logs a value at Warn level by forwarding to the frame's logWith function in slot 134 with three
 * arguments: the level name, the prefix and the value. It returns whatever logWith returns. The
 * prefix on the left is typed String and is optional; the value on the right may be any type.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LogWarnFunction5 extends AbstractBinaryFunctionValue implements FrameAware {
  private final Frame frame;

  public LogWarnFunction5(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return StringType$.MODULE$;
  }

  @Override
  public Option<ValueProvider> leftDefaultValue() {
    return 
        new Some(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("")));
  }

  @Override
  public Type R() {
    return AnyType$.MODULE$;
  }

  @Override
  public Value doExecute(Value prefix, Value value, EvaluationContext ctx) {
    return CompiledCallSite$.MODULE$.call3(((FunctionValue)this.frame.variableAt(134)),StringValue$.MODULE$.apply("Warn"),prefix,value,446,53,"dw::Core","logWith",ctx);
  }
}
