/*
 * Folds a String text with an accumulator that holds a numeric size, then joins the fold's pieces.
 * doExecute first rejects a size of 0 or less by returning an empty array. Otherwise reduced
 * passes the text and a LambdaFunction54 around AccumulateFunction53 to the function in frame slot
 * 0,21 (named reduce). lastOf and restOf read the last and rest fields, and last is appended to
 * rest with slot 0,53 (named ++) only when slot 0,31 (named isEmpty) reports it is not empty. The
 * four trailing helpers return the value they are given.
 */
package dw.core.strings;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.NumberType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.NumberValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.math.Number$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

public class SubstringEveryFunction52 extends AbstractBinaryFunctionValue implements FrameAware {
  /**
   * Provides the reduce, isEmpty and ++ function values, and is handed to the accumulator and the
   * lambda.
   */
  private final Frame frame;

  public SubstringEveryFunction52(Frame frame) {
    this.frame = frame;
  }

  @Override
  public Type L() {
    return StringType$.MODULE$;
  }

  @Override
  public Type R() {
    return NumberType$.MODULE$;
  }

  @Override
  public Value doExecute(Value text, Value size, EvaluationContext ctx) {
    // The size is materialized once; the accumulator, the <= test and every helper receive this
    // same value.
    Value materializedSize = size.materialize(ctx);
    AccumulateFunction53 acc = new AccumulateFunction53(this.frame, materializedSize);
    // Sizes such as 0 or -3 return [] here, before any folding, so the reduce function is never
    // called for them.
    if (CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeBinary("<=", materializedSize, NumberValue$.MODULE$.apply(Number$.MODULE$.apply("0")), ctx), ctx)) {
      return CompiledCollections$.MODULE$
            .arrayOf(new Value[0]);
    }
    // Both selectors read the same reduction; a missing last or rest field becomes Null rather
    // than an error.
    Value reduction = reduced(text, materializedSize, ctx, acc);
    Value last = lastOf(text, materializedSize, ctx, acc, reduction);
    Value rest = restOf(text, materializedSize, ctx, acc, reduction, last);
    // Append the trailing partial chunk only when it is not empty.
    return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledOperatorDispatch$.MODULE$.executeUnary("not", CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame
                  .variableAt(0, 31), lastForEmptyCheck(text, materializedSize, ctx, acc, reduction, last, rest), 1979, 21, "dw::core::Strings", "isEmpty", ctx), ctx), ctx) ? CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
              .variableAt(0, 53),
          restForConcat(text, materializedSize, ctx, acc, reduction, last, rest),
          CompiledCollections$.MODULE$
              .arrayOf(new Value[] {lastForConcat(text, materializedSize, ctx, acc, reduction, last, rest)}),
          1980, 17, "dw::core::Strings", "++", ctx) : restForResult(text, materializedSize, ctx, acc, reduction, last, rest);
  }

  /**
   * The size reaches the fold only through acc; this method passes the text and a LambdaFunction54
   * to the function in frame slot 0,21.
   */
  private Value reduced(Value text, Value size, EvaluationContext ctx, AccumulateFunction53 acc) {
    return CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame
            .variableAt(0, 21),
        text,
        new LambdaFunction54(this.frame, acc), 1977, 33, "dw::core::Strings", "reduce", ctx);
  }

  /**
   * Selects the field named last from the fold result; Null on InvalidSelectionException, which
   * then goes through the isEmpty check.
   */
  private Value lastOf(Value text, Value size, EvaluationContext ctx, Value acc,
      Value reduction) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Value Selector", reduction,
              NameValue$.MODULE$.apply("last"), ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Selects the field named rest; InvalidSelectionException becomes Null.
   */
  private Value restOf(Value text, Value size, EvaluationContext ctx, Value acc,
      Value reduction, Value last) {
    try {
      return CompiledOperatorDispatch$.MODULE$
          .executeBinary("Value Selector", reduction,
              NameValue$.MODULE$.apply("rest"), ctx);
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Returns the already selected last for the isEmpty test; no second selection is made.
   */
  private Value lastForEmptyCheck(Value text, Value size, EvaluationContext ctx,
      Value acc, Value reduction, Value last, Value rest) {
    try {
      return last;
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Supplies rest as the left operand of ++ when last is not empty.
   */
  private Value restForConcat(Value text, Value size, EvaluationContext ctx,
      Value acc, Value reduction, Value last, Value rest) {
    try {
      return rest;
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Supplies last, which doExecute wraps in a one-element array before appending.
   */
  private Value lastForConcat(Value text, Value size, EvaluationContext ctx,
      Value acc, Value reduction, Value last, Value rest) {
    try {
      return last;
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }

  /**
   * Result used alone when last is empty, so an empty trailing piece is dropped.
   */
  private Value restForResult(Value text, Value size, EvaluationContext ctx,
      Value acc, Value reduction, Value last, Value rest) {
    try {
      return rest;
    } catch (InvalidSelectionException exception) {
      return NullValue$.MODULE$;
    }
  }
}
