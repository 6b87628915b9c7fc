/*
 * Decodes base-64 text into binary. R() declares String as the argument type. doExecute builds a
 * schema carrying base "64", coerces the argument with `as` to Binary under that schema, then
 * coerces the result once more to the bare Binary type.
 */
package dw.core.binaries;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

import scala.collection.mutable.ArrayBuffer;

public  class FromBase64Function4 extends AbstractUnaryFunctionValue {
   
   @Override
   public Type R() {
      return StringType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value value, EvaluationContext context) {
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "base", StringValue$.MODULE$.apply("64"));
      // The inner `as` does the base-64 conversion because of the attached schema, and the outer
      // `as` with a plain TypeValue retypes that result as Binary.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(BinaryType$.MODULE$, propertiesArray, context), context), TypeValue$.MODULE$.apply(BinaryType$.MODULE$), context);
   }
}
