package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class ValueComparator extends DefaultComparator
{
	@Override
	public int compare(Object o1, Object o2)
	{
		// "NSF" sorts after every value; if both are "NSF" this returns 0.
		if ("NSF".equals(o1.toString()))
		{
			return "NSF".equals(o2.toString()) ? 0 : 1;
		}
		if ("NSF".equals(o2.toString()))
		{
			return -1;
		}
		// Empty values sort after numbers but before "NSF".
		if (StringUtil.isEmpty(o1.toString()))
		{
			return StringUtil.isEmpty(o2.toString()) ? 0 : 1;
		}
		if (StringUtil.isEmpty(o2.toString()))
		{
			return -1;
		}

		try {
			// Values are compared as numbers, so "9" comes before "10".
			Double value1 = new Double(o1.toString());
			Double value2 = new Double(o2.toString());
			return value1.compareTo(value2);
		}
		catch (NumberFormatException nfe)
		{
			// Leaving them the same is fine.
		}
		return 0;
	}

}
