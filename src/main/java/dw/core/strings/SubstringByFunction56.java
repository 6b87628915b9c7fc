/*
 * Folds a String text with a step built from a predicate function and returns the fold's rest
 * followed by its last piece. doExecute wraps the materialized predicate in a ReductorFunction57,
 * then in a LambdaFunction58, and passes that with the text to the function in frame slot 0,21
 * (named reduce). getRest and getLast read the rest and last fields by name. The function in slot
 * 0,53 (named ++) then appends last, as a one-element array, to rest.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.FunctionType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SubstringByFunction56 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Source of the reduce and ++ function values, and passed on to the ReductorFunction57 and
   * LambdaFunction58 instances.
   */
  private final Frame frame;

  public SubstringByFunction56(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return StringType$.MODULE$;
  }

  @Override
  public Type R() {
    return FunctionType$.MODULE$;
  }

  @Override
  public Value doExecute(Value text, Value predicate, EvaluationContext ctx) {
    // The predicate is materialized once and this single value is shared by the reductor and both
    // field readers.
    Value materializedPredicate = predicate.materialize(ctx);
    ReductorFunction57 reductor = new ReductorFunction57(this.frame,
        materializedPredicate);
    Value reduction = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
            .variableAt(0, 21),
        text,
        new LambdaFunction58(this.frame,
            reductor),
        2040, 25, "dw::core::Strings", "reduce", ctx);
    // getRest runs before getLast, both on the same reduction; if a field is absent, its selector
    // yields Null, so the array handed to ++ may hold Null.
    return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
            .variableAt(0, 53),
        getRest(text, materializedPredicate, ctx, reductor, reduction),
        CompiledCollections$.MODULE$
            .arrayOf(new Value[] {getLast(text, materializedPredicate, ctx, reductor, reduction)}),
        2042, 5, "dw::core::Strings", "++", ctx);
  }

  private Value getRest(Value text, Value predicate, EvaluationContext ctx, Value reductor,
      Value reduction) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Value Selector", reduction,
              NameValue$.MODULE$.apply("rest"), ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  private Value getLast(Value text, Value predicate, EvaluationContext ctx, Value reductor,
      Value reduction) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Value Selector", reduction,
              NameValue$.MODULE$.apply("last"), ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }
}
