/*
 * Coerces a single value to Boolean by applying the as operator with the bare Boolean type, adding
 * no schema properties.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BooleanType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class ToBooleanFunction49 extends AbstractUnaryFunctionValue {

     public ToBooleanFunction49() {
           
     }

    @Override
    public Type  R() { return StringType$.MODULE$;}

    public Value doExecute(Value value, EvaluationContext ctx) {
          // Only the type is given here, so the result depends entirely on how the as operator
          // converts value.
          return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, TypeValue$.MODULE$.apply(BooleanType$.MODULE$), ctx);
    }

}
