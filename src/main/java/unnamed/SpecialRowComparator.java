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
		// When either value is a TextValue, the result is Integer.MAX_VALUE whatever the order of
		// the arguments.
		if (o instanceof TextValue)
		{
			return Integer.MAX_VALUE;
		}

		if (o1 instanceof TextValue)
		{
			return Integer.MAX_VALUE;
		}

		return super.compare(o, o1);
	}
}
