/*
 * Base for report panels: subclasses supply the table model, the report and its name, and may
 * override the chart builders and the options panel. The chosen chart type is held in graphType,
 * mirrored by graphTypeCombo and saved in Settings per report name. buildGraphImage turns the
 * chart type into graphImage, applyGraphProperty puts that image into a report, and
 * refreshGraphType clears it. The parent settings panel supplies the report title used for
 * emailing and for the title property.
 */
package unnamed;

import com.jidesoft.grid.TableColumnChooser;

import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;

public abstract class ReportPanel2
{
    private ReportPanel settings;
    private JPanel panel = new JPanel();
    private DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
    private boolean noRows = false;
    /**
     * if true it means that the GUI has a value that is not represented in the report
     */
    private boolean dirty = false;

    /**
     * the graph type of the report
     */
    private String graphType = "None";
    /**
     * Stays null until buildGraphTypeCombo runs, and refreshGraphType needs it set.
     */
    JComboBox graphTypeCombo;
    /**
     * Cached chart: null until buildGraphImage runs, and null again after each refreshGraphType.
     */
    private BufferedImage graphImage = null;


    public abstract JFreeReport createReport();

    public abstract TableModel createTableModel() throws ReportException2;

    public abstract String getReportName();

    public abstract TableModel createEmptyModel();

    public ReportPanel2(RefreshListener session, DocumentChangeListener3 documentChangeListener, ReportPanel parent)
    {
        settings = parent;
    }

    public boolean isTableReport()
    {
        return false;
    }

    public BufferedImage buildGraphImage() throws SaveException
    {
        // Dispatches on the same four strings that graphTypeOptions offers, and "None" stores
        // null. Any other value, such as unexpected text read back from Settings, raises
        // SaveException.
        if ("Pie Chart".equals(getGraphType()))
            graphImage = createPieChartImage();
        else if ("Graph".equals(getGraphType()))
            graphImage = createLineGraphImage();
        else if ("Bar Chart".equals(getGraphType()))
            graphImage = createBarChartImage();
        else if ("None".equals(getGraphType()))
            graphImage = createNoneImage();
        else
            throw new SaveException("Invalid graph type.");

        return graphImage;
    }

    public BufferedImage createNoneImage()
    {
        return null;
    }

    public BufferedImage createPieChartImage()
    {
        return null;
    }

    public BufferedImage createBarChartImage()
    {
        return null;
    }

    public BufferedImage createLineGraphImage()
    {
        return null;
    }

    public void runReport()
    {
        JFreeReport report = createReport();
        // A null report ends the run without emailing anything.
        if (report == null)
            return;

        EmailSender.emailReport(report, settings.getReportTitle());
    }

    public void onRefresh()
    {
    }

    public void clearDirty()
    {
        dirty = false;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    public void clearNoRows()
    {
        noRows = false;
    }

    public void updateNoRows(TableModel model)
    {
        // Recomputed from each model passed in, so it reflects only the latest model.
        noRows = model.getRowCount() <= 0;
    }

    // true when the last table model had no rows
    public boolean hasNoRows()
    {
        return noRows;
    }

    public void setTableModel(TableModel model)
    {
        updateNoRows(model);
    }

    public void setReportReady(boolean dirty)
    {
        setDirty(dirty);
    }

    public void setEmptyState(boolean dirty)
    {
        setDirty(dirty);
    }

    // the options panel, under the name the report registries use
    public JPanel getReportKey()
    {
        return getPanel2();
    }

    public JPanel printReport()
    {
        return getPanel2();
    }

    public void setCancelled(boolean dirty)
    {
        setDirty(dirty);
    }

    public void applyData(TableModel model)
    {
        updateNoRows(model);
    }

    public void refreshTable()
    {
        refreshGraphType();
    }

    public void refreshReport()
    {
        refreshGraphType();
    }

    public void refreshChart()
    {
        refreshGraphType();
    }

    public JComboBox createChartTypeSelector(RefreshListener refreshListener)
    {
        return createGraphTypeCombo(refreshListener);
    }

    public TableModel toReportModel(TableModel model)
    {
        return withoutLastRow(model);
    }

    public TableModel createTableDataSource(TableModel model)
    {
        return withoutLastRow(model);
    }

    public void applyCommonProperties(JFreeReport report)
    {
        applyTitleProperty(report);
    }

    public void applyChart(JFreeReport report)
    {
        applyGraphProperty(report);
    }

    public boolean isPreviewable()
    {
        return false;
    }

    public void showPreview()
    {
        JFreeReport report = createReport();
        if (report == null)
            return;
        PreviewFrame frame = new PreviewFrame(report);
        frame.setIconImage(ImageCache.getImage2("icons/landlordMax16x16icon.jpg"));
        frame.pack();
        frame.setVisible(true);
    }

    public void applyGraphProperty(JFreeReport report)
    {
        // Puts whatever graphImage holds into the report, so buildGraphImage must run first or the
        // chart property is null.
        report.setProperty("report.graph", getGraphImage());
    }

    public void applyTitleProperty(JFreeReport report)
    {
        // settings is the parent given to the constructor; a null parent makes this throw.
        report.setProperty("reportTitle", settings.getReportTitle());
    }

    public void setColumnWidth(JTable table, int columnIndex, int width)
    {
        table.getColumnModel().getColumn(columnIndex).setPreferredWidth(width);
    }

    public void hideColumn(JTable table, int column)
    {
        TableColumnChooser.hideColumns(table, new int[]
                {column});
    }

    public void configureTable(JTable table)
    {
    }

    public TableCellRenderer getCellRenderer()
    {
        return getCellRendererValue();
    }

    public TableCellRenderer getCellRendererValue()
    {
        return cellRenderer;
    }

    public String toString()
    {
        return this.getReportName();
    }

    public JPanel getPanel2()
    {
        return getOptionsPanel();
    }

    public JPanel getOptionsPanel()
    {
        return panel;
    }

    public TableModel wrapModel(TableModel originalModel)
    {
        return TableModelUtils.copyTable(originalModel);
    }

    public TableModel withoutLastRow(TableModel model)
    {
        // Works on a copy, so the table on screen keeps all its rows; for example, 5 rows give a
        // 4-row report table. The model needs at least one row, because removeRow(-1) throws on an
        // empty copy.
        DefaultTableModel result = TableModelUtils.copyTable(model);
        result.removeRow(result.getRowCount() - 1);
        return result;
    }

    public String getGraphType()
    {
        return graphType;
    }

    public void setGraphType(String graphType)
    {
        this.graphType = graphType;
    }

    public String defaultGraphType()
    {
        return "Pie Chart";
    }

    public JComboBox createGraphTypeCombo(RefreshListener refreshListner)
    {
        return buildGraphTypeCombo(refreshListner, graphTypeOptions());
    }

    public String[] graphTypeOptions()
    {
        return new String[]
                {"None", "Pie Chart", "Bar Chart", "Graph"};
    }

    public void refreshGraphType()
    {
        try
        {
            if (false)
                throw (ReportException2) null;
            // The key is the report name plus ".graphType", for example "Accounting entries for a
            // building.graphType". Without a saved value, the default "Pie Chart" applies.
            String text = Settings.contains(graphTypeKey()) ? Settings.getSetting(graphTypeKey()).getSecond() : defaultGraphType();
            // graphTypeCombo must already exist, and setting its item also notifies its action
            // listeners.
            graphTypeCombo.setSelectedItem(text);
            setGraphType(text);
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
        }
        // Cleared on every refresh, even when reading the setting failed, so the next report gets
        // no chart until buildGraphImage runs again.
        graphImage = null;
    }

    public JComboBox buildGraphTypeCombo(RefreshListener session, String[] items)
    {
        graphTypeCombo = new JComboBox(items);
        // The default is selected before any listener is added, so building the combo notifies
        // neither the session nor ComboSelectionListener7.
        graphTypeCombo.setSelectedItem(defaultGraphType());
        setGraphType(defaultGraphType());
        graphTypeCombo.addActionListener(session);
        graphTypeCombo.addActionListener(new ComboSelectionListener7(this));
        return graphTypeCombo;
    }

    private String graphTypeKey()
    {
        // Panels that share a report name also share this saved setting.
        return getReportName() + ".graphType";
    }

    public void saveGraphType(String text)
    {
        try
        {
            // Only the stored setting changes here; graphType itself is not touched.
            Settings.setValue(graphTypeKey(), text);
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error saving graph type preference", e, false);
        }
    }


    public BufferedImage getGraphImage()
    {
        return graphImage;
    }

}
