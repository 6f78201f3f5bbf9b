package app.errors;

/**
 * Runtime exception that carries a detailed message and the throwable that
 * caused it.
 */
public final class WrappedException extends RuntimeException {

   /**
    * Shadows the message held by Throwable itself; the super constructor is never given it, so
    * only the overridden getMessage below returns this value.
    */
   public final String message; // The detailed message of the throwable.
   public final Throwable cause; // The throwable that caused this exception.

   /**
    * Creates a new instance of {@code WrappedException}, with the specified
    * detailed message and cause.
    *
    * @param message The detailed message of the exception.
    * @param cause The throwable that caused this exception.
    */
   public WrappedException(String message, Throwable cause) {
      // Fields are set directly instead of through super(message, cause), so initCause can still
      // be called later without throwing.
      this.message = message;
      this.cause = cause;
   }

   /**
    * Returns the cause of this exception.
    *
    * @return The throwable that caused this exception.
    */
   @Override
   public final Throwable getCause() {
      return this.cause;
   }

   /**
    * Returns the detailed message of the throwable object.
    *
    * @return Detailed message of the throwable object.
    */
   @Override
   public final String getMessage() {
      return this.message;
   }
}
