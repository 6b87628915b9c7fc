// Stand-in for the script runtime's type model: the Object type.
package org.mule.weave.v2.model.types;

public final class ObjectType$ extends SimpleType {
   public static final ObjectType$ MODULE$ = new ObjectType$();

   private ObjectType$() {
      super("Object");
   }
}
