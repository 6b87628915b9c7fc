// Stand-in for the script runtime's exception for a selection that finds nothing.
package org.mule.weave.v2.core.exception;

/** Wraps the reason why the selection failed, which a null-unsafe caller throws on. */
public class InvalidSelectionException extends RuntimeException {
   private final RuntimeException reason;

   public InvalidSelectionException(RuntimeException reason) {
      super(reason.getMessage(), reason);
      this.reason = reason;
   }

   public RuntimeException reason() {
      return reason;
   }
}
