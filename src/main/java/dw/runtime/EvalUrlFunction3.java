/*
 * Reads the text at a URL and runs it through an eval function taken from the enclosing frame, as
 * a one-script program whose only file is "Main.dwl". doExecute fetches the URL with a readUrl
 * function from the frame and forces the content to a UTF-8 String. It builds the object
 * {"Main.dwl": text} and forwards it to eval together with the three trailing object arguments.
 * Those trailing arguments default to empty objects, built on demand: each default provider calls
 * back into computeDefault with its own index.
 */
package dw.runtime;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.CompiledTypeHelper$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.ObjectType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;

import scala.Option;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class EvalUrlFunction3 extends AbstractQuaternaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {
    /**
     * Captured frame that supplies both called functions by slot, variableAt(22) and variableAt(0,
     * 129); each is cast to FunctionValue, so a non-function in either slot fails with
     * ClassCastException at call time.
     */
    private final Frame frame;

    public EvalUrlFunction3(Frame frame) {
        this.frame = frame;
    }

    public Type First() {
        return StringType$.MODULE$;
    }

    public Type Second() {
        return ObjectType$.MODULE$;
    }

    /**
     * Each call builds a new empty object from two zero-length parallel key/value arrays.
     */
    private Value defaultSecond(EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], ctx);
    }

    public Option<ValueProvider> secondDefaultValue() {
        // Index 0 must stay in step with case 0 of computeDefault; if one changes without the
        // other, the second argument gets another parameter's default.
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }

    public Type Third() {
        return ObjectType$.MODULE$;
    }

    private Value defaultThird(EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], ctx);
    }

    public Option<ValueProvider> thirdDefaultValue() {
        return new Some(new CompiledClosureDefaultValueProvider(this, 1));
    }

    public Type Forth() {
        return ObjectType$.MODULE$;
    }

    private Value defaultForth(EvaluationContext ctx) {
        return CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], ctx);
    }

    public Option<ValueProvider> forthDefaultValue() {
        return new Some(new CompiledClosureDefaultValueProvider(this, 2));
    }

    public Value doExecute(Value url, Value options, Value third, Value fourth, EvaluationContext ctx) {
        // The eval function is read before the URL is fetched, but it is only called in the last
        // step.
        FunctionValue evalFunction = (FunctionValue)frame.variableAt(22);
        StringValue fileName = StringValue$.MODULE$.apply("Main.dwl");
        Value[] keys = new Value[]{StringValue$.MODULE$.apply("Main.dwl")};
        Value[] values = new Value[1];
        // Asking for "text/plain" makes readUrl return the URL body as text rather than parsing it
        // by its own content type.
        Value content = CompiledCallSite$.MODULE$.call2((FunctionValue)frame.variableAt(0, 129), url, StringValue$.MODULE$.apply("text/plain"), 869, 34, "dw::Runtime", "readUrl", ctx);
        ArrayBuffer schemaBuilder = CompiledTypeHelper$.MODULE$.newSchemaPropertyBuilder();
        CompiledTypeHelper$.MODULE$.addSchemaProperty(schemaBuilder, "encoding", StringValue$.MODULE$.apply("UTF-8"));
        // The "as" coercion to String with schema encoding "UTF-8" turns the read content into a
        // plain string; values[0] is the one slot paired with keys[0].
        values[0] = CompiledOperatorDispatch$.MODULE$.executeBinary("as", content, CompiledTypeHelper$.MODULE$.withSchema(StringType$.MODULE$, schemaBuilder, ctx), ctx);
        // keys and values are parallel arrays, so config becomes {"Main.dwl": <url text>};
        // fileName uses the same name, which points eval at the entry it was just given.
        Value config = CompiledCollections$.MODULE$.objectOf(keys, values, ctx);
        // Argument order is fileName, config, options, third, fourth; the three caller arguments
        // pass through unchanged, whether supplied or defaulted.
        return CompiledCallSite$.MODULE$.callN(evalFunction, new Value[]{fileName, config, options, third, fourth}, 869, 5, "dw::Runtime", "eval", ctx);
    }

    /**
     * Maps a provider index to its default: 0 gives the second parameter's default, 1 the third's,
     * 2 the fourth's; any other index throws IllegalArgumentException.
     */
    public Value computeDefault(int idx, EvaluationContext ctx) {
        switch(idx) {
        case 0:
            return this.defaultSecond(ctx);
        case 1:
            return this.defaultThird(ctx);
        case 2:
            return this.defaultForth(ctx);
        default:
            throw new IllegalArgumentException("unknown closure-default idx");
        }
    }
}
