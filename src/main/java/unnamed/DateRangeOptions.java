package unnamed;

/**
 * Completion status names with a leading "All" option
 */
public class DateRangeOptions
{
	/**
	 * Index 0 is "All"; index i+1 holds completion status i, for example with three statuses the
	 * array has four entries.
	 */
	public static String [] options;


    //load the completion status items
    static
    {
        options = new String [CompletionStatus.getNames().length + 1];
        options[0] = "All";
        for (int i =0; i < CompletionStatus.getNames().length; i++)
            options[i+1] = CompletionStatus.getNames()[i];
    }//end static initializer


    /**
     * Returns the status index without the "All" offset, so it is one less than the position in
     * options; "All" and unknown names throw.
     */
    public static int indexOfRange(String s)
    {
        for (int i =0; i < CompletionStatus.getNames().length; i++)
        {
            if (CompletionStatus.getNames()[i].equals(s))
                return i;
        }
        throw new AppException2("1110060230pm");
    }

}//end class
