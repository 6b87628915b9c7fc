// Stand-in for the script runtime's exception of that name.
package org.mule.weave.v2.core.exception;

public class UnknownAlgorithmException extends RuntimeException {
   public UnknownAlgorithmException(String message) {
      super(message);
   }
}
