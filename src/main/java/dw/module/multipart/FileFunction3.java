package dw.module.multipart;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledOperatorDispatch$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.BinaryType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.TypeValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;
import org.mule.weave.v2.runtime.core.functions.collections.StringAppendStringFunctionValue$;

import scala.Option;
import scala.Some;

public class FileFunction3 extends AbstractQuaternaryFunctionValue implements FrameAware {
   private final Frame frame;

   public FileFunction3(Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return StringType$.MODULE$;
   }

   public Type Second() {
      return StringType$.MODULE$;
   }

   public Type Third() {
      return StringType$.MODULE$;
   }

   public Option<ValueProvider> thirdDefaultValue() {
      // Used when the caller leaves out mime. It matches the value FileFunction2 substitutes for a
      // null mime.
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("application/octet-stream")));
   }

   public Type Forth() {
      return StringType$.MODULE$;
   }

   public Option<ValueProvider> forthDefaultValue() {
      // Used when the caller leaves out fileName. It matches the value FileFunction2 substitutes
      // for a null fileName.
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("filename")));
   }

   public Value doExecute(Value name, Value resource, Value mime, Value fileName, EvaluationContext ctx) {
      return CompiledCallSite$.MODULE$.call4((FunctionValue)this.frame.variableAt(13), name, CompiledOperatorDispatch$.MODULE$.executeBinary("as", CompiledCallSite$.MODULE$.call2((FunctionValue)this.frame.variableAt(0, 129), CompiledCallSite$.MODULE$.call2(StringAppendStringFunctionValue$.MODULE$, StringValue$.MODULE$.apply("classpath://"), CompiledOperatorDispatch$.MODULE$.executeBinary("as", resource, TypeValue$.MODULE$.apply(StringType$.MODULE$), ctx), 533, 28, "dw::module::Multipart", "++", ctx), StringValue$.MODULE$.apply("application/octet-stream"), 533, 20, "dw::module::Multipart", "readUrl", ctx), TypeValue$.MODULE$.apply(BinaryType$.MODULE$), ctx), mime, fileName, 533, 3, "dw::module::Multipart", "field", ctx);
   }
}
