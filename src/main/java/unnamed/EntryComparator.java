package unnamed;

import java.util.Comparator;

/**
 * This class is used to compare 2 PaymentEntries.
 * PaymentEntries are sorted by PayDate and then by PayDueDate.
 */
public class EntryComparator implements Comparator
{
	/**
	 * Returns an integer which represents which PaymentEntry is greater.<br>
	 * If the PaymentEntries have the same date, then the PayDueDate is compared.
	 */
	public int compareEntries( PaymentEntry object1, PaymentEntry object2 )
	{
		// if the dates aren't equal, then we return the result of the date comparison
		if( object1.getDatePaid().compareTo( object2.getDatePaid() ) != 0 )
			return object1.getDatePaid().compareTo( object2.getDatePaid() );
		// if the dates are equal the we return the result of the dueDate comparison
		else
			return object1.getDueDate().compareTo( object2.getDueDate() );
	}

	public int compare( Object object1, Object object2 )
	{
		// Throws ClassCastException for anything that is not a PaymentEntry. Null paid or due
		// dates throw too.
		return compareEntries( (PaymentEntry)object1, (PaymentEntry)object2 );
	}
}
