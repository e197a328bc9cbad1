/*
 * Orders PriorityNote objects by their dates in ascending order; any other object type passed to
 * compare causes a ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator3 implements Comparator {
	public EntryComparator3() {
	}

	public int compareEntries( PriorityNote paymentEntry1, PriorityNote paymentEntry2 ) {
		return( paymentEntry1.getDate().compareTo( paymentEntry2.getDate() ) );
	}

	public int compare( Object o1, Object o2 ) {
		int rc;
		rc = compareEntries( (PriorityNote) o1, (PriorityNote) o2 );
		return rc;
	}

}
