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

}
