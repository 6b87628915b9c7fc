/*
 * Acts as a two-parameter reducer that appends one element to an accumulated array. Each call
 * wraps element in a one-item array and passes the accumulator and that array to the function at
 * frame position (0, 53), labeled ++. For a missing accumulator, rightDefaultValue gives a
 * provider built with this object and index 0, which matches the single case in computeDefault
 * that returns a new empty array.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledClosureDefaultValueProvider;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledDefaultDispatcher;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractBinaryFunctionValue;

import scala.Option;
import scala.Some;

public class LambdaFunction7 extends AbstractBinaryFunctionValue implements FrameAware, CompiledDefaultDispatcher {

     private final Frame frame;

    public LambdaFunction7(Frame frame) {
         
          this.frame = frame;
           
    }

    @Override
    public Type  L() { return AnyType$.MODULE$;}

    @Override
    public Type  R() { return AnyType$.MODULE$;}

    private Value emptyArray(EvaluationContext ctx) {
        // A new zero-length array is built on every call, so no default array is shared between
        // reductions.
        return CompiledCollections$.MODULE$.arrayOf(new Value[0]);
    };

    @Override
    public Option<ValueProvider> rightDefaultValue() {
        return new Some(new CompiledClosureDefaultValueProvider(this, 0));
    }
    
    public Value doExecute(Value element, Value accumulator, EvaluationContext ctx) {
          // Example: with accumulator [1, 2] and element 3, the call receives [1, 2] and [3].
          // Element is always placed inside its own array before being passed.
          return CompiledCallSite$.MODULE$.call2((FunctionValue) frame.variableAt(0, 53), accumulator, CompiledCollections$.MODULE$.arrayOf(new Value[]{element}), 435,90,"dw::util::Coercions","++",ctx);
    }

   @Override
   public Value computeDefault(int idx, EvaluationContext ctx) {
        // The index must match the one given to the provider in rightDefaultValue. Index 0 is the
        // only default declared here.
        switch (idx) {
             case 0:
                 return this.emptyArray(ctx);
             default:
                 // Any index other than 0 is rejected with an exception instead of yielding a
                 // value.
                 throw new IllegalArgumentException("unknown closure-default idx");
        }
    }


}
