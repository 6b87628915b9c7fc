/*
 * Encodes binary as hexadecimal text by coercing the argument, declared Binary through R(), to
 * String under a schema with base "16". The result of that one coercion is returned.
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

public  class ToHexFunction1 extends AbstractUnaryFunctionValue {
   
   @Override
   public Type R() {
      return BinaryType$.MODULE$;
   }
   
   @Override
   public Value doExecute(Value value, EvaluationContext context) {
      ArrayBuffer propertiesArray = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
      CompiledTypeHelper$.MODULE$.addSchemaProperty(propertiesArray, "base", StringValue$.MODULE$.apply("16"));
      // Hex encoding writes two digits per byte, so a three-byte binary yields a six-character
      // string.
      return CompiledOperatorDispatch$.MODULE$.executeBinary("as", value, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, propertiesArray, context), context);
   }
}
