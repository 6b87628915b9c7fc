/*
 * Takes value, key and index and returns only the key coerced to a String with the as operator.
 * The value and index arguments are ignored, and the frame is stored but never read.
 */
package dw.core;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

public class LambdaFunction24 extends AbstractTernaryFunctionValue implements FrameAware {
   private final Frame frame;

   public LambdaFunction24(final Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return AnyType$.MODULE$;
   }

   public Type Second() {
      return AnyType$.MODULE$;
   }

   public Type Third() {
      return AnyType$.MODULE$;
   }

   public Value doExecute(final Value value, final Value key, final Value index, final EvaluationContext ctx) {
      // Any failure of the as coercion propagates to the caller, since nothing here catches it.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", key, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx);
   }
}
