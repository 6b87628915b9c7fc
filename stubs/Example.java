// The example: does the host's part. It creates the context, loads dw::Core through its module
// class, calls two of its functions on values it builds, and prints the results.
import dw.Module;
import dw.core.CoreModule;
import java.util.List;
import org.mule.weave.v2.model.EvaluationContext;
import org.mule.weave.v2.model.values.ArrayValue;
import org.mule.weave.v2.model.values.Value;
import org.mule.weave.v2.model.values.Values;

public class Example {
   public static void main(String[] args) {
      EvaluationContext ctx = new EvaluationContext();
      CoreModule core = Module.load(CoreModule.class);
      Value words = new ArrayValue(List.of(Values.string("compiled"), Values.string("modules"), Values.string("run")));
      System.out.println("joinBy: " + Values.show(core.call("joinBy", ctx, words, Values.string(" ")), ctx));
      System.out.println("sum of sizes: " + Values.show(core.call("sum", ctx, core.call("map", ctx, words, core.function("sizeOf"))), ctx));
   }
}
