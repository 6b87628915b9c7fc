// Stand-in for the script runtime's as operator: coercion of a value to a type, with the type's schema properties.
package org.mule.weave.v2.runtime.core.operators;

import java.math.BigDecimal;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BooleanType$;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.BooleanValue;
import org.mule.weave.v2.model.values.BooleanValue$;
import org.mule.weave.v2.model.values.KeyValue;
import org.mule.weave.v2.model.values.NumberValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.TypeValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

/**
 * A value of the asked type is kept as it is; the plain coercions here take no schema property,
 * and those that do are registered after them. A coercion answers null where it does not apply.
 */
public final class CoercionOperator {
   private CoercionOperator() {
   }

   public interface Coercion {
      Value apply(Value value, TypeValue target, EvaluationContext ctx);
   }

   public static void install(CompiledOperatorDispatch$ dispatch) {
      dispatch.register("as", (value, type, ctx) -> {
         TypeValue target = (TypeValue) type;
         if (target.type() == StringType$.MODULE$ && value instanceof KeyValue) {
            return new StringValue(((KeyValue) value).name());
         }
         return target.type().accepts(value, ctx) ? value : null;
      });
      register(dispatch, StringType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof NumberValue) {
            return new StringValue(((NumberValue) value).value().toString());
         }
         if (value instanceof BooleanValue) {
            return new StringValue(String.valueOf(((BooleanValue) value).value()));
         }
         return null;
      });
      register(dispatch, NumberType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof StringValue) {
            try {
               return Values.number(new BigDecimal(((StringValue) value).value().trim()));
            } catch (NumberFormatException notANumber) {
               return null;
            }
         }
         return null;
      });
      register(dispatch, BooleanType$.MODULE$, (value, target, ctx) -> {
         if (value instanceof StringValue) {
            String text = ((StringValue) value).value().trim().toLowerCase();
            return text.equals("true") || text.equals("false") ? BooleanValue$.MODULE$.apply(text.equals("true")) : null;
         }
         return null;
      });
   }

   /** Registers a coercion to that type for the as operator, tried only when the type has no schema properties. */
   public static void register(CompiledOperatorDispatch$ dispatch, Type type, Coercion coercion) {
      registerWithSchema(dispatch, type, (value, target, ctx) -> target.schema().isEmpty() ? coercion.apply(value, target, ctx) : null);
   }

   /** Registers a coercion to that type for the as operator, whatever its schema properties. */
   public static void registerWithSchema(CompiledOperatorDispatch$ dispatch, Type type, Coercion coercion) {
      dispatch.register("as", (value, target, ctx) -> ((TypeValue) target).type() == type ? coercion.apply(value, (TypeValue) target, ctx) : null);
   }
}
