/*
 * Constants for the entry list filters. Each string must match exactly what EntryListReport
 * compares against; its All entries date range matches every entry. ALL_CATEGORY is the sentinel
 * that turns off category filtering.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

public class FilterOptions {

    public FilterOptions() {
    }

    public static final Category ALL_CATEGORY = new Category("All Categories");
    public static final String DATE_RANGES[] = {
            "Today only", "+/- 1 day", "+/- 1 week", "+/- 2 weeks", "+/- 1 month", "+/- 2 months",
            "+/- 3 months", "+/- 6 months", "+/- 1 year", "+/- 2 years", "All entries"
    };
    public static final String ENTRY_TYPES[] = {
            "All entries", "Expense", "Income"
    };

}
