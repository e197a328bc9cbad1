/*
 * Orders table rows, each a Vector, by the name of the Category in one column and then by the date
 * in another (columns 3 and 1 unless given).
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class CategoryDateComparator2 implements Comparator {

    private int nameColumn = 3;
    private int dateColumn = 1;

    public CategoryDateComparator2() {
    }

    public CategoryDateComparator2(int nameColumn, int dateColumn) {
        this.nameColumn = nameColumn;
        this.dateColumn = dateColumn;
    }

    public int compareRows(Vector o1, Vector o2) {
        Category name1 = (Category)o1.elementAt(nameColumn);
        Category name2 = (Category)o2.elementAt(nameColumn);
        // Names are compared with String.compareTo, so ordering is case-sensitive: "Rent" sorts
        // before "rent".
        if (name1.getName().compareTo(name2.getName()) != 0) {
            return name1.getName().compareTo(name2.getName());
        }

        try {
            Date date1 = DateUtils.parseDate(o1.elementAt(dateColumn).toString());
            Date date2 = DateUtils.parseDate(o2.elementAt(dateColumn).toString());
            return(date1.compareTo(date2));
        }

        catch (ParseException e) {
            // If either date fails to parse, the error is logged and the rows count as equal.
            Logger.logException(e);
        }

        return 0;
    }


    public int compare(Object o1, Object o2){

        return compareRows((Vector)o1, (Vector)o2);

    }
}
