/*
 * Wraps a value in a delimiter on both sides. Both arguments are coerced to String with the as
 * operator, then joined as wrap ++ input ++ wrap through the String append function. Both operands
 * are declared as String.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

public class WrapWithFunction16 extends AbstractBinaryFunctionValue implements FrameAware {
    private final Frame frame;

    public WrapWithFunction16(Frame frame) {
        this.frame = frame;
    }

    public Type L() {
        return StringType$.MODULE$;
    }

    public Type R() {
        return StringType$.MODULE$;
    }

    public Value doExecute(Value input, Value wrap, EvaluationContext ctx) {
        // Materialized once because wrap is read twice below, so both copies see the same fully
        // evaluated value.
        Value materializedWrap = wrap.materialize(ctx);
        // The inner call builds wrap ++ input and the outer call appends wrap again. For example,
        // input "abc" with wrap "*" gives "*abc*".
        return CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedWrap, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", input, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 698, 5, "dw::core::Strings", "++", ctx), CompiledOperatorDispatch$.MODULE$.executeBinary("as", materializedWrap, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 698, 5, "dw::core::Strings", "++", ctx);
    }
}
