package unnamed;

import java.util.Comparator;

/**
 * Compares two ReceiptRecord objects by id.
 */
public class IdComparator implements Comparator
{

	/**
	 * Sorts two receipts by id number.
	 * @param o2 the first receipt record.
	 * @param o1 and the second receipt record.
	 * @return a negative integer if o2 is less than o1; 
	 * zero if equal; and a positive value if o2 is greater than o1
	 */
	public int compareById(ReceiptRecord o2, ReceiptRecord o1) {
		// null sorts before any record, and two nulls are equal.
		if (o2 == null && o1 == null) return 0;
		if (o2 == null) return -1;
		if (o1 == null) return 1;

		// Ids are compared directly rather than subtracted, so large ids cannot overflow the
		// result.
		if (o2.getId() == o1.getId()) {
			return 0;
		} else if (o2.getId() < o1.getId()) {
			return -1;
		} else {
			return 1;
		}
	}

	public IdComparator() {
		super();
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object first, Object second) {
		// Throws ClassCastException for anything that is not a ReceiptRecord.
		return compareById((ReceiptRecord) first, (ReceiptRecord) second);
	}

}
