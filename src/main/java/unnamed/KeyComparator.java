/*
 * Orders FormData records by first name using String.compareTo, with a null record sorting before
 * any non-null one. compare casts both arguments to FormData.
 */
package unnamed;

import java.util.Comparator;

public class KeyComparator implements Comparator
{
        
    public int compareByKey( FormData d1, FormData d2 )
    {
        if ( d1 == null && d2 == null )
            return 0;
        
        else if ( d1 == null )
            return -1;
        
        else if ( d2 == null )
            return 1;
        
        else
            return d1.getFirstName().compareTo( d2.getFirstName() );
    }
    
    public int compare ( Object o1, Object o2 )
    {
        return compareByKey ( (FormData)o1, (FormData)o2 );
    }
}
