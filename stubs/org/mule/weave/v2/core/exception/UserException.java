// Stand-in for the script runtime's exception of that name.
package org.mule.weave.v2.core.exception;

public class UserException extends RuntimeException {
   public UserException(String message) {
      super(message);
   }
}
