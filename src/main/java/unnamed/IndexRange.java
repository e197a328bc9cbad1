package unnamed;

/**
 * Holds a start and end index, both -1 until set. The inherited unit index accessors always throw.
 */
public class IndexRange extends PaymentEntry
{
    private int startIndex = -1;
    private int endIndex = -1;
        
    public int getUnitIndex()
    {
        throw new AppException2( "1607030246pm" );
    }
    
    public void setUnitIndex( int index )
    {
        throw new AppException2( "1607030247pm" );
    }
    
    public String getAmountDue()
    {
        return getPaymentDue();
    }

    public String getAmountPaid()
    {
        return getAmount();
    }

    public java.util.Date getDateDue()
    {
        return getDueDate();
    }

    /**
     * The memo of an imported transaction is kept as the entry's comment.
     */
    public void setMemo( String memo )
    {
        setComment( memo );
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setEndIndex( int endIndex )
    {
        this.endIndex = endIndex;
    }

    public void setStartIndex( int startIndex )
    {
        this.startIndex = startIndex;
    }

    /**
     * A suggested entry is owed for its own amount: the amount due starts as that amount.
     */
    public void setOriginalAmount(String amount)
    {
        setAmountDue( amount );
    }
}
