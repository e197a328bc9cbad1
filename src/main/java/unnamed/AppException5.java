/*
 * An application exception built from a summary key, optionally with the message text of a causing
 * exception.
 */
package unnamed;

public class AppException5 extends AppException4 
{
    public AppException5(String summaryKey) 
	{
    	super(summaryKey);
    }
    
    public AppException5(String summaryKey, Exception e)
    {
    	super(summaryKey, e.getMessage());
    }
}
