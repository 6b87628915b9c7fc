/*
 * Builds one multipart part object from a name, a content, and an optional mime and file name.
 * doExecute joins a {name} object with an optional filename entry and nests that under
 * Content-Disposition. It then joins an optional Content-Type entry and pairs the headers with the
 * content. entryUnlessEmpty supplies each optional entry as either a one-entry object or {}, and
 * both joins go through the ++ read from the module frame.
 */
package dw.module.multipart;

import org.mule.weave.v2.compiled.CompiledCallSite$;
import org.mule.weave.v2.compiled.CompiledCollections$;
import org.mule.weave.v2.compiled.CompiledControlFlow$;
import org.mule.weave.v2.compiled.FrameAware;
import org.mule.weave.v2.interpreted.Frame;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.types.AnyType$;
import org.mule.weave.v2.model.types.StringType$;
import org.mule.weave.v2.model.types.Type;
import org.mule.weave.v2.model.values.FunctionValue;
import org.mule.weave.v2.model.values.StringValue$;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.ValueProvider;
import org.mule.weave.v2.model.values.ValueProvider$;
import org.mule.weave.v2.runtime.core.functions.collections.AbstractQuaternaryFunctionValue;

import scala.Option;
import scala.Some;

/**
 * A part of a multipart: {headers: {"Content-Disposition": {name, filename}, "Content-Type": mime},
 * content}. An empty mime leaves out Content-Type, an empty fileName leaves out filename.
 */
public class FieldFunction6 extends AbstractQuaternaryFunctionValue implements FrameAware {
   /**
    * Module frame whose import 0 supplies the functions called at the sites named ++ and isEmpty.
    */
   private final Frame frame;

   public FieldFunction6(Frame frame) {
      this.frame = frame;
   }

   public Type First() {
      return StringType$.MODULE$;
   }

   public Type Second() {
      return AnyType$.MODULE$;
   }

   public Type Third() {
      return StringType$.MODULE$;
   }

   /**
    * mime defaults to an empty text, so a call that leaves it out gives a part without
    * Content-Type.
    */
   public Option<ValueProvider> thirdDefaultValue() {
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("")));
   }

   public Type Forth() {
      return StringType$.MODULE$;
   }

   /**
    * fileName also defaults to empty, which leaves filename out of Content-Disposition when it is
    * not given.
    */
   public Option<ValueProvider> forthDefaultValue() {
      return new Some<ValueProvider>(ValueProvider$.MODULE$.apply(StringValue$.MODULE$.apply("")));
   }

   public Value doExecute(Value name, Value content, Value mime, Value fileName, EvaluationContext ctx) {
      // Example: name "doc" with fileName "a.txt" gives {name: "doc"} ++ {filename: "a.txt"} =
      // {name: "doc", filename: "a.txt"}, with name always first.
      Value disposition = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("name")}, new Value[]{name}, ctx), this.entryUnlessEmpty("filename", fileName, ctx), 0, 0, "dw::module::Multipart", "++", ctx);
      // With mime "" the right side is {}, so headers is just {"Content-Disposition":
      // disposition}.
      Value headers = CompiledCallSite$.MODULE$.call2((FunctionValue) this.frame.variableAt(0, 53), CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("Content-Disposition")}, new Value[]{disposition}, ctx), this.entryUnlessEmpty("Content-Type", mime, ctx), 0, 0, "dw::module::Multipart", "++", ctx);
      return CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply("headers"), StringValue$.MODULE$.apply("content")}, new Value[]{headers, content}, ctx);
   }

   // {(key): text} if text is not empty, else {}
   private Value entryUnlessEmpty(String key, Value text, EvaluationContext context) {
      // evalIfCondition coerces the isEmpty result to a boolean; an empty text takes the {}
      // branch, which ++ then joins as no entries at all.
      return CompiledControlFlow$.MODULE$.evalIfCondition(CompiledCallSite$.MODULE$.call1((FunctionValue) this.frame.variableAt(0, 31), text, 0, 0, "dw::module::Multipart", "isEmpty", context), context) ? CompiledCollections$.MODULE$.objectOf(new Value[0], new Value[0], context) : CompiledCollections$.MODULE$.objectOf(new Value[]{StringValue$.MODULE$.apply(key)}, new Value[]{text}, context);
   }
}
