/*
 * Parses hexadecimal text into binary by coercing the argument, declared as String through R(), to
 * Binary under a schema whose base property is "16". Unlike the base-64 decoder, the single
 * coercion's result is returned directly.
 */
package dw.core.binaries;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

import scala.collection.mutable.ArrayBuffer;

public  class FromHexFunction2 extends AbstractUnaryFunctionValue {
   
   @Override
   public Type R() {
      return StringType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value value, EvaluationContext context) {
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "base", StringValue$.MODULE$.apply("16"));
      // The base property selects hex reading, two digits per byte, so a string such as "4D" gives
      // one byte.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(BinaryType$.MODULE$, propertiesArray, context), context);
   }
}
