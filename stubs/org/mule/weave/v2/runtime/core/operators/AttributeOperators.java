// Stand-in for the script runtime's selectors of what a key carries: its attributes (.@) and its namespace (.#).
package org.mule.weave.v2.runtime.core.operators;

import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.NullValue$;

/** A key without attributes or without a namespace gives null, and so does null. */
public final class AttributeOperators {
   private AttributeOperators() {
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.registerUnary("All Attribute Selector (.@)", (value, ctx) -> {
         if (value == NullValue$.MODULE$) {
            return value;
         }
         if (value instanceof KeyValue) {
            KeyValue key = (KeyValue) value;
            return key.attributes() == null ? NullValue$.MODULE$ : key.attributes();
         }
         return null;
      });
      dispatch.registerUnary("Namespace Selector", (value, ctx) -> {
         if (value == NullValue$.MODULE$) {
            return value;
         }
         if (value instanceof KeyValue) {
            KeyValue key = (KeyValue) value;
            return key.namespace() == null ? NullValue$.MODULE$ : key.namespace();
         }
         return null;
      });
   }
}
