package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class BlankLastComparator extends DefaultComparator {
	@Override
	public int compare(Object object, Object object1) {
		// If either value is a TextValue it returns the maximum value, whichever argument it is
		// in.
		if ( object instanceof TextValue)
			return Integer.MAX_VALUE;
		if ( object1 instanceof TextValue)
			return Integer.MAX_VALUE;
		// Both values must parse as numbers, or a NumberFormatException is thrown.
		return new Double(object.toString()).compareTo(new Double(object1.toString()));
	}
	
}
