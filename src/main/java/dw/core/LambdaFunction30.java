/*
 * Supplies a three-argument callback of value, key and index that hands back its value argument
 * and ignores the other two.
 */
package dw.core;

import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractTernaryFunctionValue;

/**
 * Three-argument function that ignores the key and index and returns the value.
 */
public class LambdaFunction30 extends AbstractTernaryFunctionValue implements FrameAware {

    public LambdaFunction30(Frame frame) {
        this.frame = frame;
    }

    /**
     * Each of the three parameters is declared as Any, so callers may pass values of every type.
     */
    @Override
    public Type First() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type Second() {
        return AnyType$.MODULE$;
    }

    @Override
    public Type Third() {
        return AnyType$.MODULE$;
    }

    @Override
    public Value doExecute(Value value, Value key, Value index, EvaluationContext ctx) {
        // The value reference passed in is the one returned, with no evaluation or conversion on
        // the way.
        return value;
    }

    private final Frame frame;

}
