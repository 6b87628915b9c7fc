/*
 * Appends a suffix to a string only when the string does not already end with it. doExecute first
 * materializes both operands. It then asks the function in frame slot 59 (call-site name endsWith)
 * whether text ends with suffix, and negates that answer with not. Only when the negated test
 * holds does it join the two with the runtime's string-append function; otherwise the text value
 * it was given is returned.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

/**
 * Two-argument step with String on both sides that keeps the frame so it can reach the endsWith
 * function.
 */
public class AppendIfMissingFunction35 extends AbstractBinaryFunctionValue implements FrameAware {
    /**
     * Enclosing frame. Slot 59 of scope 0 is cast to FunctionValue before the endsWith call, so it
     * must hold a function.
     */
    private final Frame frame;
    public AppendIfMissingFunction35(Frame frame) {
        this.frame = frame;
    }

    /**
     * Returns the String type as L, for text.
     */
    public  org.mule.weave.v2.model.types.Type L(){
    return org.mule.weave.v2.model.types.StringType$.MODULE$ ;
}
    /**
     * Returns the String type as R, for suffix.
     */
    @Override
public  org.mule.weave.v2.model.types.Type R() {
    return org.mule.weave.v2.model.types.StringType$.MODULE$ ;
}
    /**
     * not is applied to whatever the slot-59 call returns, and evalIfCondition turns that into the
     * Java boolean that picks the branch.
     */
    @Override
public org.mule.weave.v2.model.values.Value doExecute(org.mule.weave.v2.model.values.Value text, org.mule.weave.v2.model.values.Value suffix, org.mule.weave.v2.model.EvaluationContext ctx) {
                // text and suffix are both materialized first, so endsWith, the coercions and the
                // returned text all work on the same materialized values.
                text = text.materialize(ctx);
                suffix = suffix.materialize(ctx);
                // Example: "report" and ".csv" give "report.csv", while "report.csv" with ".csv"
                // comes back unchanged. Both sides are coerced with "as String" before the string
                // append is called. When the suffix is already present, the text is returned
                // as it is, with no coercion.
                return CompiledControlFlow$.MODULE$.evalIfCondition(
                        CompiledOperatorDispatch$.MODULE$.executeUnary(
                                "not",
                                CompiledCallSite$.MODULE$.call2(
                                        (org.mule.weave.v2.model.values.FunctionValue)frame.variableAt(0, 59),
                                        text,
                                        suffix,
                                        1294,
                                        9,
                                        "dw::core::Strings",
                                        "endsWith",
                                        ctx
                                ),
                                ctx
                        ),
                        ctx
                ) ? CompiledCallSite$.MODULE$.call2(
                        StringAppendStringFunctionValue$.MODULE$,
                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "as",
                                text,
                                org.mule.weave.v2.model.values.TypeValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.types.StringType$.MODULE$
                                ),
                                ctx
                        ),
                        CompiledOperatorDispatch$.MODULE$.executeBinary(
                                "as",
                                suffix,
                                org.mule.weave.v2.model.values.TypeValue$.MODULE$.apply(
                                        org.mule.weave.v2.model.types.StringType$.MODULE$
                                ),
                                ctx
                        ),
                        1295,
                        7,
                        "dw::core::Strings",
                        "++",
                        ctx
                ) : text;
 }

}
