// Stand-in for the script runtime's type model: the Key type.
package org.mule.weave.v2.model.types;

public final class KeyType$ extends SimpleType {
   public static final KeyType$ MODULE$ = new KeyType$();

   private KeyType$() {
      super("Key");
   }
}
