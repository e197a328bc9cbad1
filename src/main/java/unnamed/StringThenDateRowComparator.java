package unnamed;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Vector;

public class StringThenDateRowComparator implements Comparator{
    private int nameColumn;
    private int dateColumn; // index of the date column compared when the names are equal
    
    public StringThenDateRowComparator() {
        this.nameColumn = 1;
        this.dateColumn = 0;
    }
    
    /**
     * Sorts by the name column (1), then by the date column (0). A null first name sorts first; a
     * date that cannot be parsed counts as equal.
     */
    public int compareRows(Vector firstRow, Vector secondRow) {
        String s1 = (String)firstRow.elementAt(nameColumn);
        // The second name is cast like the first, so a null in this row returns 1.
        String s2 = (String)secondRow.elementAt(nameColumn);
        
        if (s1 == null) { return -1; }
        if (s2 == null) { return 1; }
        
        if (s1.compareTo(s2) != 0) {
            return s1.compareTo(s2);
        }
        
        // if the names are equal then compare by date
        try {
            return DateUtils.parseDate(firstRow.elementAt(dateColumn).toString())
                    .compareTo(DateUtils.parseDate(secondRow.elementAt(dateColumn).toString()));
        } catch (ParseException ex) {
            Logger.logException(ex);
            return 0;
        }
    }
    

    
    public int compare(Object o1, Object o2) {
        return compareRows((Vector)o1, (Vector)o2);
    }
}
