/*
 * Binary function value that accepts null on the left and a number, string or object on the right,
 * and returns a function rather than a computed value. Each call ignores both operands and the
 * context and builds a new LambdaFunction15 over the same frame.
 */
package dw.util.values;

import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NullType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class UpdateFunction14 extends AbstractBinaryFunctionValue implements FrameAware {

       /**
        * Shared unchanged with every LambdaFunction15 this creates, so the returned functions read
        * the same variables.
        */
       private final Frame frame;

       public UpdateFunction14(Frame frame) {
              this.frame = frame;
       }

       public Type L() {
              return NullType$.MODULE$;
       }

       /**
        * The right operand may be any one of the three listed types.
        */
       public Type R() {
              return CompiledTypeHelper$.MODULE$.unionType(new Type[]{NumberType$.MODULE$, StringType$.MODULE$, ObjectType$.MODULE$});
       }

       /**
        * A fresh lambda is built on every call, even for identical operands.
        */
       public Value doExecute(final Value value,final Value selector,final EvaluationContext ctx) {
              return new LambdaFunction15(frame);

       }
}
