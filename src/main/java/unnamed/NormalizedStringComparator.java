/*
 * Sorts by each value's CompletionStatus code, taken from its text; both values must be non-null.
 */
package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class NormalizedStringComparator extends DefaultComparator
{
    public int compare( Object o1, Object o2 )
    {
        return CompletionStatus.codeFor( o1.toString() ).compareTo( CompletionStatus.codeFor( o2.toString() ) );
    }
}
