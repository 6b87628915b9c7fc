// Stand-in for the script runtime's exception of that name.
package org.mule.weave.v2.core.exception;

public class IllegalHMACArgumentException extends RuntimeException {
   public IllegalHMACArgumentException(String message) {
      super(message);
   }
}
