/*
 * Wraps a one-argument lookup as a function value whose declared result type is string. Each call
 * runs the zero-argument function in slot 2 of the captured frame to get the environment-variable
 * object. It then selects the argument from that object with the dynamic selector, so the key can
 * be any runtime value.
 */
package dw.system;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractUnaryFunctionValue;

public class EnvVarFunction1 extends AbstractUnaryFunctionValue implements FrameAware {
    /**
     * Captured at construction. Slot 2 must hold a FunctionValue, or the cast in selectEnvVar
     * throws ClassCastException.
     */
    private final Frame frame;

    public EnvVarFunction1(Frame frame) {
        this.frame = frame;
    }

    public Type R() {
        return StringType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, EvaluationContext evaluationContext) {
        return this.selectEnvVar(value, evaluationContext);
    }

    // Looks the key up in envVars; a failed selection yields null.
    private Value selectEnvVar(Value value, EvaluationContext context) {
        try {
            // The envVars function runs again on every execution, so nothing is cached. Only
            // InvalidSelectionException becomes null; failures from the call itself propagate.
            return CompiledOperatorDispatch$.MODULE$.executeBinary("Dynamic Selector", CompiledCallSite$.MODULE$.call0((FunctionValue)this.frame.variableAt(2), 93, 51, "dw::System", "envVars", context), value, context);
        } catch (InvalidSelectionException e) {
            return NullValue$.MODULE$;
        }
    }
}
