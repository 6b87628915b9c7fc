// Stand-in for the script runtime's exception of that name.
package org.mule.weave.v2.core.exception;

public class UnsupportedTypeCoercionException extends RuntimeException {
   public UnsupportedTypeCoercionException(String message) {
      super(message);
   }
}
