/*
 * Builds the dw::util::Tree frame over dw::Core's frame, with the three path kinds as text
 * constants at fixed slots and mapLeafValues at a fixed slot.
 */
package dw.util.tree;

import dw.Module;
import dw.core.CoreModule;
import org.mule.weave.v2.model.values.StringValue$;

/**
 * dw::util::Tree: the kinds of a path element at the slots that dw::util::Values and this module
 * read them from, and the functions of this package. The kinds are the texts that asExpressionString
 * matches on.
 */
public class TreeModule extends Module {
   public TreeModule() {
      super(Module.load(CoreModule.class).frame());
      // LambdaFunction10, 11 and 8 read slots 15, 18 and 19 of this frame by number, so moving a
      // constant changes the kind those walkers write.
      define(15, "ARRAY_TYPE", StringValue$.MODULE$.apply("Array"));
      define(18, "ATTRIBUTE_TYPE", StringValue$.MODULE$.apply("Attribute"));
      define(19, "OBJECT_TYPE", StringValue$.MODULE$.apply("Object"));
      // mapLeafValues receives this frame, and every walker class it creates shares that same
      // frame.
      define(31, "mapLeafValues", new MapLeafValuesFunction6(frame()));
      define("asExpressionString", new AsExpressionStringFunction1(frame()));
      define("isArrayType", new IsArrayTypeFunction5(frame()));
      define("isAttributeType", new IsAttributeTypeFunction3(frame()));
      define("isObjectType", new IsObjectTypeFunction4(frame()));
   }
}
