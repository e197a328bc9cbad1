/*
 * Reports the accounting entries of one building over a chosen period. The options panel holds a
 * building combo, start and end date pickers and a chart type combo. createTableModel queries the
 * entries for the selected building and dates, keeps them in entries for the three chart methods,
 * and wraps the per-tenant table in sortedModel. createReport feeds sortedModel, minus its final
 * row, into the XML report definition along with the building's details and the dates.
 * createTableModel must therefore succeed with a building selected before createReport or the
 * chart methods run.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

// accounting entries of one building within a date range
public class BuildingEntriesPanel extends ReportPanel2  
{

    /**
     * Set only by createTableModel and read by createReport, so it stays null until a building's
     * entries have been loaded.
     */
    private SortableTableModel sortedModel;
    private Vector entries; // supports the creation of the graph
    /**
     * One shared zero-row model, returned both as the empty model and when no building is
     * selected.
     */
    private final TableModel emptyModel = new AccountingEntryTableModel2(new String[0][]);
    private DateVectorComparator3 comparator = new DateVectorComparator3();

    private JPanel panel25;

    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private BuildingComboBox buildingCombo;
    private CategoryCellRenderer renderer = new CategoryCellRenderer(5, 3);


    public BuildingEntriesPanel(RefreshListener session, DocumentChangeListener3 documentChangeListener, ReportPanel parent)
    {
        super(session, documentChangeListener, parent);

        buildingCombo = new BuildingComboBox();
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();

        // Date edits go to the document listener, while building selections go to the session's
        // refresh listener.
        startDateField.getDocument().addDocumentListener(documentChangeListener);
        endDateField.getDocument().addDocumentListener(documentChangeListener);
        buildingCombo.addActionListener(session);


        FormPanelBuilder panelBuilder = new FormPanelBuilder(0);
        panelBuilder.addNarrowRow("Building", buildingCombo);
        panelBuilder.nextLine();
        panelBuilder.addSpannedRow("Start date", startDateField);
        panelBuilder.addSpannedRow("End date", endDateField);
        panelBuilder.nextLine();
        // createGraphTypeCombo also stores the combo in the base class, which refreshGraphType in
        // onRefresh relies on.
        panelBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(session));
        panel25 = panelBuilder.getBuilder().getPanel();
    }


    public TableModel createEmptyModel()
    {
        return emptyModel;
    }

    public String getReportName()
    {
        return "Accounting entries for a building";
    }

    public JFreeReport createReport()
    {
        File reportDefinitionFile = ReportFiles.getFile("AccountingEntriesForOneBuilding.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportDefinitionFile);

        // The data factory is registered under the query name "default", and setQuery must use the
        // same name for the report to find its table.
        report.setDataFactory(new TableDataFactory("default", withoutLastRow(sortedModel)));
        report.setQuery("default");

        Building building = (Building) buildingCombo.getSelectedItem();
        report.setProperty("report.building.name", building.getName());
        report.setProperty("report.building.address", building.getAddress());
        // City and state become one property; for example, city Springfield and state IL give
        // "Springfield, IL".
        report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
        report.setProperty("report.building.country", building.getCountry());
        report.setProperty("report.building.zip", building.getZip());
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        // Only a chart built earlier by buildGraphImage is attached; otherwise the property is
        // null.
        applyGraphProperty(report);
        applyTitleProperty(report);
        ReportFiles.prepareReport(report);
        applyTitleProperty(report);

        return report;
    }

    public boolean isTableReport()
    {
        return true;
    }

    public JPanel getPanel2()
    {
        return panel25;
    }

    public TableCellRenderer getCellRenderer()
    {
        return renderer;
    }

    public boolean isPreviewable()
    {
        return true;
    }

    public TableModel createTableModel() throws ReportException2
    {
        // An id of -1 means no building is chosen: an error is shown, the panel is marked dirty
        // and the shared empty model is returned.
        if (buildingCombo.getSelectedBuildingId() == -1)
        {
            MessageDialogs.showReportError("A building must first be selected");
            setDirty(true);
            return emptyModel;
        }
        else
        {
            entries = AccountEntryQuery.findByBuildingInRange(buildingCombo.getSelectedBuildingId(), startDateField.getDate(), endDateField.getDate());
            // The entries are regrouped into amounts per tenant, and updateNoRows records whether
            // that result is empty before it is wrapped for sorting.
            ReportTableModel result = (ReportTableModel) ReportTableModels.amountsByTenant(entries);
            updateNoRows(result);
            result.setComparator(comparator);
            sortedModel = new ConfigurableSortableTableModel(result);
            return sortedModel;
        }
    }

    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPairPie(entries, false, false);
    }

    public BufferedImage createBarChartImage()
    {
        return ChartReports.createBarChart(entries, false, false);
    }

    public BufferedImage createLineGraphImage()
    {
        return ChartReports.createLineChart(entries, false, false);
    }

    public void onRefresh()
    {
        try
        {
            if (false)
                throw (ReportException2) null;
            buildingCombo.loadBuildings();
            refreshGraphType();
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
        }
    }

    public void configureTable(JTable table)
    {
        // Preferred widths for the first seven columns, with 250 for column 2 and 75 or 100 for
        // the rest, so the table must have at least seven columns.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

}
