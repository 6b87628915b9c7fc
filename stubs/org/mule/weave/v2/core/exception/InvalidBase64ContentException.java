// Stand-in for the script runtime's exception of that name.
package org.mule.weave.v2.core.exception;

public class InvalidBase64ContentException extends RuntimeException {
   public InvalidBase64ContentException(String message) {
      super(message);
   }
}
