/*
 * Carries only an error id and the source exception's message; the source exception itself is not
 * passed on.
 */
package unnamed;

public class WrappedException extends AppException4
{
   public WrappedException(String message)
   {
      super(message);
   }

   public WrappedException(String errorId, Exception sourceException)
   {
      super(errorId, sourceException.getMessage());
   }
}
