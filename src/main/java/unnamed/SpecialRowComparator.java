package unnamed;

import com.jidesoft.comparator.DefaultComparator;

/**
 * Comparator that treats TextValue cells as special rows.
 */
public class SpecialRowComparator extends DefaultComparator
{
	public SpecialRowComparator()
	{
	}

	@Override
	public int compare(Object o, Object o1)
	{
		// A TextValue sorts after every other value, whichever argument it is in; two TextValues
		// are equal.
		if (o instanceof TextValue)
		{
			return o1 instanceof TextValue ? 0 : Integer.MAX_VALUE;
		}

		if (o1 instanceof TextValue)
		{
			return -Integer.MAX_VALUE;
		}

		return super.compare(o, o1);
	}
}
