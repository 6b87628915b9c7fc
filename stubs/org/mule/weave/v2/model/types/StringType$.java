// Stand-in for the script runtime's type model: the String type.
package org.mule.weave.v2.model.types;

public final class StringType$ extends SimpleType {
   public static final StringType$ MODULE$ = new StringType$();

   private StringType$() {
      super("String");
   }

   /** A key stands where a String is asked for: the call hands its name on. */
   public boolean isAssignableFrom(Type other) {
      return other == this || other == KeyType$.MODULE$;
   }
}
