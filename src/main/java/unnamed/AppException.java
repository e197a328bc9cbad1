package unnamed;

/**
 * Adds no behaviour; both constructors pass their arguments straight to AppException4.
 */
public class AppException extends AppException4
{
   /**
   * @param errorId The id that is assigned to this error
   * @param message The message being represented by the exception
   */
   public AppException(String errorId, String message)
   {
      super(errorId, message);
   }
   
   public AppException(String message)
   {
      super(message);
   }

}
