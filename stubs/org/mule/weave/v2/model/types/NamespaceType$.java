// Stand-in for the script runtime's type model: the Namespace type.
package org.mule.weave.v2.model.types;

public final class NamespaceType$ extends SimpleType {
   public static final NamespaceType$ MODULE$ = new NamespaceType$();

   private NamespaceType$() {
      super("Namespace");
   }
}
