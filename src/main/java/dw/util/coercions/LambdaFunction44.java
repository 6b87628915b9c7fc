/*
 * Wraps a three-argument call that runs only when this function is executed with no arguments. At
 * that point it takes the function stored in slot 8 of the captured frame and calls it with three
 * arguments: the captured value, then the format field selected from the captured options, then
 * the locale field. Each field is selected on its own. If a selection throws
 * InvalidSelectionException, null is passed for that field, so options missing a field still lead
 * to a call rather than an error.
 */
package dw.util.coercions;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.core.exception.InvalidSelectionException;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.NameValue$;
import org.mule.weave.v2.model.values.NullValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractEmptyFunctionValue;

public class LambdaFunction44 extends AbstractEmptyFunctionValue implements FrameAware {

     /**
      * The frame is read inside doExecute, so the target function is looked up each time the call
      * runs, not when this object is built.
      */
     private final Frame frame;
     private final Value value;
     private final Value options;

    public LambdaFunction44(Frame frame, Value value, Value options) {
         
          this.frame = frame;
          
          this.value = value;
          
          this.options = options;
           
    }

    public Value doExecute(EvaluationContext ctx) {
          // The arguments are evaluated left to right, so format is selected before locale. If
          // selecting locale throws, the call receives value, the selected format, and null.
          return CompiledCallSite$.MODULE$.call3((FunctionValue) frame.variableAt(8), value, this.selectFormat(ctx), this.selectLocale(ctx),1471,62,"dw::util::Coercions","toLocalTime",ctx);
    }

    // options.format, or null when the selection fails
    private Value selectFormat(EvaluationContext context) {
    	try {
                 return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",this.options,NameValue$.MODULE$.apply("format"), context);
    	} catch (InvalidSelectionException e) {
                 return NullValue$.MODULE$;
    	}
    }

    // options.locale, or null when the selection fails
    private Value selectLocale(EvaluationContext context) {
    	try {
                 return CompiledOperatorDispatch$.MODULE$.executeBinary("Value Selector",this.options,NameValue$.MODULE$.apply("locale"), context);
    	} catch (InvalidSelectionException e) {
                 return NullValue$.MODULE$;
    	}
    }

}
