/*
 * Base panel that shows a JIDE sortable table inside a white scroll pane. Subclasses supply
 * headers and rows. refreshTable builds a fresh model from them, reapplies the shared header
 * renderer and the subclass column and renderer hooks, and records each column's preferred width.
 * restorePreferences rebuilds the table, then reapplies the column widths and sort order saved in
 * Settings under preferenceName; the header listener and savePreference store those values.
 * registerComparators ties the static comparator contexts to comparators and must run before
 * tables sort by those contexts.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.comparator.ObjectComparatorManager;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableUtils;
import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public abstract class SortableTablePanel extends JPanel
{
    /**
     * Each context below is a key that registerComparators binds to one comparator; models such as
     * SortableEntryModel choose a context for each column.
     */
    public static final ComparatorContext nameComparator = TableModelUtils.currencyContext;

    public static final ComparatorContext plainComparator = TableModelUtils.stringContext;

    public static final ComparatorContext dateComparator = TableModelUtils.dateContext;

    public static final ComparatorContext firstComparator = TableModelUtils.colorCodeContext;

    public static final ComparatorContext secondComparator = TableModelUtils.numberContext;

    public static final ComparatorContext thirdComparator = TableModelUtils.numberWithNsfContext;

    public static final ComparatorContext fourthComparator = TableModelUtils.unitContext;

    public static final ComparatorContext fifthComparator = TableModelUtils.stringDateContext;

    public static final ComparatorContext sixthComparator = TableModelUtils.workorderStatusContext;

    public static final ComparatorContext tenantComparator = TableModelUtils.tenantContext;

    public static final ComparatorContext seventhComparator = TableModelUtils.workorderPriorityContext;


    JTable table;
    private SortableTableModel tableModel;
    private JScrollPane scrollPane;

    /**
     * Static, so one header renderer instance is shared by every panel.
     */
    static TableHeaderRenderer headerRenderer = new TableHeaderRenderer();
    String preferenceName = "";
    /**
     * Sized from the header count on the first refreshTable and never resized, so later models
     * must not have more columns.
     */
    private int widths[];


    abstract public Object[][] createRows() throws ReportException2;

    public abstract Object[] createHeaders();

    public abstract void loadData(); 

    public SortableTablePanel(String preferenceName)
    {
        this.preferenceName = preferenceName;

        setBackground(Color.white);
        // createTable can be overridden, and an override runs here before the subclass's own field
        // initializers, so it must not depend on them.
        table = createTable();
        table.setCellSelectionEnabled(false);
        table.setShowGrid(false);
        table.setShowHorizontalLines(true);
        table.setRowSelectionAllowed(true);
        table.setColumnSelectionAllowed(false);

        // Header mouse events go to TableColumnPreferencesListener, which receives this panel.
        installHeaderListener();

        scrollPane = new JScrollPane(table,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The table's parent is the scroll pane's viewport only once the JScrollPane has been
        // built; before that, getParent would return null.
        table.getParent().setBackground(Color.white);

        FormLayout formLayout2 = new FormLayout("75dlu:grow", "fill:default:grow");
        PanelBuilder builder = new PanelBuilder(formLayout2);
        CellConstraints cc = new CellConstraints();

        builder.add(scrollPane,
                cc.xy(1, 1));

        this.setLayout(new BorderLayout(0, 0));
        this.add(builder.getPanel());

        table.addMouseListener(new DoubleClickListener(this));
        table.getTableHeader().setReorderingAllowed(false);

        this.setVisible(true);
    }


    void savePreference(String key, String value)
    {
        // Any exception is logged and reported; the table keeps working, and only the saved
        // preference is lost.
        try
        {
            Settings.setValue(key, value);
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Could not save table column width and/or sorting preferences for next time the software is restarted.", ex, false);
        }
    }

    private void installHeaderListener()
    {
        table.getTableHeader().addMouseListener(new TableColumnPreferencesListener(this));
    }

    private String loadPreference(String key)
    {
        StringPair pair = Settings.getSetting(key);
        // Returns null when no setting exists under the key.
        return pair == null ? null : pair.getSecond();
    }

    // reloads the table and restores the saved column widths and sorting
    public void restorePreferences()
    {
        // The model is rebuilt first, because replacing it recreates the table's columns and would
        // drop any widths or sorting applied earlier.
        refreshTable();
        if (isVisible())
        {
            // The keys are preferenceName plus ".width" or ".sort"; for example, preferenceName
            // "units" reads "units.width" and "units.sort". Blank or missing values leave the
            // current layout as it is, and sort order applies only when the table is a
            // SortableTable.
            if (!StringUtil.isBlank(loadPreference(preferenceName + "." + "width")))
                TableUtils.setTablePreference(table, loadPreference(preferenceName + "." + "width"));
            if (table instanceof SortableTable)
                if (!StringUtil.isBlank(loadPreference(preferenceName + "." + "sort")))
                    TableUtils.setSortableTablePreference((SortableTable) table, loadPreference(preferenceName + "." + "sort"));
        }
        validate();
        repaint();
    }

    public void refresh()
    {
        restorePreferences();
    }

    public void reload()
    {
        restorePreferences();
    }

    public int getSelectedRow()
    {
        return table.getSelectedRow();
    }

    public int getSelectedRowIndex()
    {
        return table.getSelectedRow();
    }

    public int[] getSelectedRows()
    {
        return table.getSelectedRows();
    }

    public int getSelectedCount()
    {
        return table.getSelectedRowCount();
    }

    /**
     * Hides the given column, which holds the row's record.
     */
    public void sortByColumn(int column)
    {
        hideColumn(column);
    }

    public JTable createTable()
    {
        SortableTable table_ = new TooltipSortableTable();
        table_.setCellRendererManagerEnabled(false);
        return table_;
    }

    public TableModel getTableModel()
    {
        return table.getModel();
    }

    private void applyHeaderRenderer()
    {
        TableColumnModel model = table.getTableHeader().getColumnModel();
        for (int i = 0; i < model.getColumnCount(); i++)
        {
            model.getColumn(i).setHeaderRenderer(headerRenderer);
        }
    }

    public JTable getTable()
    {
        return table;
    }


    public int getSelectedRowCount()
    {
        return table.getSelectedRowCount();
    }

    public Object valueAt(int rowIndex, int columnIndex)
    {
        // Indexes refer to the sortable model the table shows, and tableModel stays null until
        // refreshTable has run.
        return tableModel.getValueAt(rowIndex, columnIndex);
    }

    public int[] getSelectedRows2()
    {
        return table.getSelectedRows();
    }

    public void setScrollPolicy(int policy)
    {
        // Only the vertical bar's policy changes; the horizontal bar still appears as needed.
        scrollPane.setVerticalScrollBarPolicy(policy);
    }

    public void setSelectionMode(int mode)
    {
        table.setSelectionMode(mode);
    }

    public void setMode(int mode)
    {
        setSelectionMode(mode);
    }

    public void setDisplayMode(int mode)
    {
        setSelectionMode(mode);
    }

    void refreshTable()
    {
        // column headers of the table model
        Object[] headers = createHeaders();

        if (widths == null)
            widths = new int[headers.length];

        table.setVisible(true);

        Object[][] rows = null;
        try
        {
            // If row creation throws, the error is logged and shown, and the model is still
            // rebuilt with a null row array.
            rows = createRows();
        }
        catch (Exception ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportException(ex);
        }

        tableModel = createSortableModel(rows, headers);
        table.setModel(tableModel);
        // The renderer is reapplied after setModel because the columns are new objects each time.
        applyHeaderRenderer();

        configureColumns();

        // Widths are read after configureColumns so that they reflect its changes, and only as
        // many entries are filled as the column model holds.
        TableColumnModel columnModel = getColumnModel2();
        int colCount = getColumnModel2().getColumnCount();
        for (int i = 0; i < colCount; i++)
            widths[i] = columnModel.getColumn(i).getPreferredWidth();

        configureRenderers();
    }

    public SortableTableModel createSortableModel(Object[][] actualRows, Object[] actualHeaders)
    {
        // Each refresh wraps a new ObjectTableModel in a SafeSortableTableModel that refers back
        // to this panel.
        return new SafeSortableTableModel(this, new ObjectTableModel(actualRows, actualHeaders));
    }

    //@description: configures the renderers used in the table
    public void configureRenderers()
    {
    }

    public TableColumnModel getColumnModel()
    {
        return getColumnModel2();
    }

    public TableColumnModel getColumnModel2()
    {
        return table.getColumnModel();
    }

    public int getSelectedRow2()
    {
        return table.getSelectedRow();
    }

    //configures the columns of the table (e.g. hides columns)
    public void configureColumns()
    {
    }

    //@description: sets the preferred width of the given column
    public void setColumnWidth(int column, int width)
    {
        getColumnModel2().getColumn(column).setPreferredWidth(width);
    }

    //@description: hides the given column
    public void hideColumn(int column)
    {
        TableColumnChooser.hideColumns(table, new int[]
                {column});
    }

    public static void registerComparators()
    {
        // Defaults are installed first. Each later call binds one comparator to a value class and
        // a context: Date is used only for dateComparator, Tenant only for tenantComparator, and
        // String for all the rest.
        ObjectComparatorManager.initDefaultComparator();
        ObjectComparatorManager.registerComparator(String.class, new NumericStringComparator(), nameComparator);
        ObjectComparatorManager.registerComparator(String.class, new TotalRowComparator(), plainComparator);
        ObjectComparatorManager.registerComparator(String.class, new LastItemComparator(), firstComparator);
        ObjectComparatorManager.registerComparator(Date.class, new SpecialRowComparator(), dateComparator);
        ObjectComparatorManager.registerComparator(String.class, new BlankLastComparator2(), secondComparator);
        ObjectComparatorManager.registerComparator(String.class, new ValueComparator(), thirdComparator);
        ObjectComparatorManager.registerComparator(String.class, new NaturalOrderComparator(), fourthComparator);
        ObjectComparatorManager.registerComparator(String.class, new SortableValueComparator(), fifthComparator);

        ObjectComparatorManager.registerComparator(String.class, new NormalizedStringComparator(), sixthComparator);

        ObjectComparatorManager.registerComparator(Tenant.class, new TenantComparator(), tenantComparator);

        ObjectComparatorManager.registerComparator(String.class, new SortOrderComparator(), seventhComparator);
    }

}
