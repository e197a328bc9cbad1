/*
 * Sortable table of AccountEntry objects with an optional date column. Each row shows status, the
 * date when showDate is set, description and amount, and carries the entry itself in a hidden last
 * column. createHeaders fixes the layout by setting dataColumn and the text renderer's amount
 * column, and installHeaderListener reads the selected row's entry back from that column.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class WorkorderEntriesPanel extends SortableTablePanel
{
    private Vector entries =new Vector();

    boolean showDate=true;
    private LineItemComparator sorter=new LineItemComparator(this);
    private DeleteCellRenderer dateRenderer=new DeleteCellRenderer();
    private ColumnAlignRenderer textRenderer=new ColumnAlignRenderer();
    /**
     * Index of the hidden entry column: 4 with dates and 3 without; createHeaders keeps it
     * current.
     */
    private int dataColumn=3;


    public WorkorderEntriesPanel(boolean withDates)
    {
        super("2612050310pm");
        showDate=withDates;
        restorePreferences();
    }

    /**
     * Returns the AccountEntry in the data column of the selected row, so a row must be selected.
     */
    public AccountEntry installHeaderListener()
    {
		AccountEntry entry = (AccountEntry) getTable().getModel().getValueAt(getTable().getSelectedRow(), dataColumn );
        return entry;
    }


    public void setEntries(Vector entries)
    {
        this.entries=entries;
    }

    public Vector getEntries() { return entries; }

    @Override
    public Object[][] createRows()
    {
        // Null entries give null rows. The entries are sorted in place with LineItemComparator
        // before the rows are built, so the Vector itself ends up reordered.
        if (entries==null) return null;
        Object[][] objects=new Object[entries.size()][];
        sortEntries();
        for (int i=0;i<entries.size();i++)
        {
            AccountEntry entry=(AccountEntry)entries.elementAt(i);
            if (showDate)
                objects[i]=new Object[]{entry.getStatus(),entry.getDate(),entry.getDescription(),entry.getAmountText(),entry};
            else
                objects[i]=new Object[]{entry.getStatus(), entry.getDescription(), entry.getAmountText(),entry};
        }
        return objects;
    }

    @Override
    public Object[] createHeaders()
    {
        if (showDate) dataColumn=4; else dataColumn=3;
        // The text renderer is given the amount column, which is 3 with dates and 2 without.
        textRenderer.setColumn(showDate?3:2);
        if (showDate) return new String[]{" ","Date","Description","Amount","data" };
        return new String[]{" " ,"Description","Amount" ,"data"};
    }

    @Override
    public void configureColumns()
    {
        // Column 0 holds the status, drawn by DeleteCellRenderer at a maximum width of 10.
        TableColumn column=getColumnModel2().getColumn(0);

        column.setCellRenderer(dateRenderer);
        column.setMaxWidth(10);

        getTable().setDefaultRenderer(java.util.Date.class, new DateCellRenderer());
        getTable().setDefaultRenderer(java.lang.String.class, textRenderer);

    }


    public void sortEntries()
    {
        Collections.sort(entries,sorter);
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] data2,Object[] headers)
    {
         return new ConditionalSortableTableModel(this,new ObjectTableModel(data2,headers));
     }


    /**
     * Widths follow the same two layouts as createHeaders, and the entry column is hidden in both.
     */
    public void setColumnWidths()
    {
        if (showDate)
        {
            setColumnWidth(0, 10);
            setColumnWidth(1, 75);
            setColumnWidth(2, 200);
            setColumnWidth(3, 100);
            hideColumn(4);
        }  else
        {
           setColumnWidth(0, 10);
             setColumnWidth(1, 200);
           setColumnWidth(2, 100);
           hideColumn(3);
        }
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public void configureRenderers() {
        setColumnWidths();
    }
}
