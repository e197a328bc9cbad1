/*
 * JIDE DefaultComparator subclass that adds only a no-argument constructor.
 */
package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class SortOrderComparator extends DefaultComparator {
	
	public SortOrderComparator() {
		super();
	}

}
