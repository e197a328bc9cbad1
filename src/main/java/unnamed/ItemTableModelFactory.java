package unnamed;

import javax.swing.table.TableModel;

/**
 * A factory class to construct and initialize table models.
 * 
 */
public class ItemTableModelFactory {
    /**
     * Function to build a table model with one row per note.
     *
     * @param notes The notes to list.
     * @return The view model for the list.
     *
     */
    public static TableModel toTableModel(PriorityNote [] notes) {
        // Each row holds four cells in a fixed order: date, title, recurrence unit, note. An empty
        // array gives an empty model.
        String [ ][ ] data = new String[notes.length][];

        for (int i = 0; i < notes.length; ++i) {
            data[i] = new String[4];
            
            data[i][0] = notes[i].getFormattedDate();
            data[i][1] = notes[i].getTitle();
            data[i][2] = notes[i].getRecurrenceUnit();
            data[i][3] = notes[i].getNote();
        }

        return new LedgerTableModel3(data);
    }

}
