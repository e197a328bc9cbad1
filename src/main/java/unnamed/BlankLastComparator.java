package unnamed;

import com.jidesoft.comparator.DefaultComparator;

public class BlankLastComparator extends DefaultComparator {
	@Override
	public int compare(Object object, Object object1) {
		// A TextValue is ordered after any number, whichever argument it is
		// in.
		if ( object instanceof TextValue)
			return object1 instanceof TextValue ? 0 : 1;
		if ( object1 instanceof TextValue)
			return -1;
		// Both values must parse as numbers, or a NumberFormatException is thrown.
		return new Double(object.toString()).compareTo(new Double(object1.toString()));
	}
	
}
