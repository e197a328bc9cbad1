/*
 * Cashflow report limited to one building picked from a combo box and grouped by unit. The combo
 * is created in createFirstOption and feeds three steps. createTableModel refuses to run with no
 * building, and loadReportData queries by the building id and the inherited date fields.
 * customizeReport copies the selected building's name and address into the report, and onRefresh
 * reloads the list of buildings.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class BuildingCashflowByUnitReport extends CashflowChartReport {

    public static String description = "Cashflow grouped by unit for one building";

    private final YearMonthUnitTableModel emptyTableModel = new YearMonthUnitTableModel(new String[0][]);
    private RowComparator4 rowComparator = new RowComparator4(0,1,2);
    private HighlightCellRenderer cellRenderer = new HighlightCellRenderer(3);
    private BuildingComboBox buildingSelector;

    public BuildingCashflowByUnitReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel reportPanel) {
        super(refreshListener, documentListener, reportPanel);
        // buildingSelector is assigned only in createFirstOption. The field has no initializer, so
        // a selector stored there during the superclass constructor is not reset before this line.
        // Choosing a building then goes to the refresh listener.
        buildingSelector.addActionListener(refreshListener);
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // An id of -1 means no building is chosen. The user sees an error, the report is marked
        // dirty, and the empty model is returned in place of a query.
        if (buildingSelector.getSelectedBuildingId() == -1) {
            MessageDialogs.showReportError("A building must first be selected");
            setDirty(true);
            return createEmptyModel();
        }
        

        return super.createTableModel();
    }


    @Override
    public String getReportName() {
        return description;
    }

    @Override
    public boolean isTableReport() {
        return false;
    }

    @Override
    public String getFirstLabel() {
        return "Building";
    }

    @Override
    public JComponent createFirstOption() {
        buildingSelector = new BuildingComboBox(1);
        return buildingSelector;
    }

    @Override
    public void onRefresh() {
        try {
            // A failed reload is logged and not passed on to the caller.
            buildingSelector.loadBuildings();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
        }
    }


    @Override
    protected void customizeReport(JFreeReport report) {
        // Needs a selected Building. City and state are joined with a comma, so Austin and TX
        // print as "Austin, TX".
        Building selectedItem = (Building) buildingSelector.getSelectedItem();
        report.setProperty("report.building.name", selectedItem.getName());
        report.setProperty("report.building.address", selectedItem.getAddress());
        report.setProperty("report.building.cityAndState", selectedItem.getCity() + ", " + selectedItem.getState());
        report.setProperty("report.building.country", selectedItem.getCountry());
        report.setProperty("report.building.zip", selectedItem.getZip());
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }


    @Override
    protected Comparator graphTypeKey() {
        // Here graphTypeKey yields the row comparator rather than a template name.
        return rowComparator;
    }


    @Override
    public TableModel createEmptyModel() {
        return emptyTableModel;
    }


    @Override
    protected String getReportFileName() {
        return "CashflowByUnitForBuilding.xml";
    }


    @Override
    protected ReportTableModel loadReportData() throws ReportException2 {
        // Uses the selected building id and the start and end date fields inherited from the
        // parent report.
        return (ReportTableModel) ReportTableFactory2.createTableForEntity(buildingSelector.getSelectedBuildingId(), startDateField.getDate(), endDateField.getDate());
    }
}
