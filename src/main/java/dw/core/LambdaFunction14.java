package dw.core;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

/**
 * Adapter that forwards item and index to the captured mapper, unchanged and in that order. The
 * mapper is cast to FunctionValue only when invoked, so a non-function mapper fails at call time.
 */
public class LambdaFunction14 extends AbstractBinaryFunctionValue implements FrameAware {
   private final Frame frame;
   private final Value mapper;

   public LambdaFunction14(final Frame frame, final Value mapper) {
      this.frame = frame;
      this.mapper = mapper;
   }

   public Type L() {
      return AnyType$.MODULE$;
   }

   public Type R() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(final Value item, final Value index, final EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call2((FunctionValue)this.mapper, item, index, 2383, 40, "dw::Core", "mapper", ctx);
   }
}
