/*
 * Report of the expenses for one unit of one building between two dates, with pie, bar and line
 * chart variants. The building and unit combos notify the session listener, and the date fields
 * notify the settings document listener. createTableModel queries the expense entries into
 * transactions and wraps a report model, given the date comparator, in sortableModel. createReport
 * reads sortableModel and the chart methods read transactions, so both reflect the last table
 * built. Without a selected unit, createTableModel returns the shared empty model and marks the
 * panel dirty.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.accountdata.Category;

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

public class UnitExpenseWorkArea extends ReportPanel2 {

	private SortableTableModel sortableModel;
	/**
	 * Expense entries from the last query; null until createTableModel has run with a unit
	 * selected.
	 */
	private Vector transactions;
	
	private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[][] {});
    /**
     * Comparator given to each report model in createTableModel to control sorting.
     */
    private DateVectorComparator3 renderer = new DateVectorComparator3();

    private JPanel panel21;

    private DatePickerField startDateField;
    private DatePickerField endDateField;
	
	private BuildingUnitSelector selector;

	private CategoryCellRenderer cellRenderer22 = new CategoryCellRenderer(0);	
	
	public UnitExpenseWorkArea(RefreshListener session,
			DocumentChangeListener3 settings, ReportPanel parentPanel) {
		super(session, settings, parentPanel);

		selector = new BuildingUnitSelector(1);
		
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();
		startDateField.getDocument().addDocumentListener(settings);
		endDateField.getDocument().addDocumentListener(settings);
		selector.getBuildingCombo().addActionListener(session);
		selector.getUnitCombo().addActionListener(session);
		
		FormPanelBuilder formBuilder = new FormPanelBuilder(0);
		formBuilder.addNarrowRow("Building", selector.getBuildingCombo());
		formBuilder.addNarrowRow("Unit", selector.getUnitCombo());
	
		formBuilder.addSpannedRow("Start date", startDateField);
		formBuilder.addSpannedRow("End date", endDateField);
		formBuilder.nextLine();
		formBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(session));
		
		panel21 = formBuilder.getBuilder().getPanel();
	}

	public TableModel createEmptyModel() {
		return emptyModel;
	}

	public String getReportName() {
		return "Expenses for a building unit";
	}
	
	public JFreeReport createReport() {
		File reportDefinitionFile = ReportFiles.locate("AccountingExpensesForOneBuildingUnit.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(reportDefinitionFile);
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(sortableModel)));
		report.setQuery("default");

		// Building and unit come from the current combo selection, not from the last query.
		Building building = selector.getSelectedBuilding();
		BuildingUnit unit = selector.getSelectedUnit();

		// add building information to report
		report.setProperty("report.building.name", building.getName());
		report.setProperty("report.building.address", building.getAddress());
		// City and state are joined with ", " into one property.
		report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
		report.setProperty("report.building.country", building.getCountry());
		report.setProperty("report.building.zip", building.getZip());
		report.setProperty("report.unit.name", unit.getName());
		report.setProperty("report.unit.description", unit.getDescription());

		// The dates are read from the fields now, so they can differ from those used for the last
		// query if the user changed them since.
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());

		ReportFiles.configure(report);
		
        applyTitleProperty(report);
        applyGraphProperty(report);
		return report;
	}

	public boolean isTableReport() {
		return true;
	}
	
	public JPanel getPanel2() {
		return panel21;
	}

	public TableCellRenderer getCellRenderer() {
		return cellRenderer22;
	}

	public boolean isPreviewable() {
		return true;
	}

	public TableModel createTableModel() throws ReportException2 {
		// An id of -1 means no unit is selected. transactions and sortableModel then keep their
		// previous values.
		if (selector.getSelectedUnit().getId() == -1) {
			MessageDialogs.showReportError("A building unit must first be selected");
			setDirty(true);
			return emptyModel;
		}

		transactions = AccountEntryQuery.findExpensesByUnit(selector.getSelectedUnit().getId(), startDateField.getDate(), endDateField.getDate());
		ReportTableModel model = (ReportTableModel) ReportTableModels.amountsByOwner(transactions);
        // updateNoRows receives the unwrapped model, before it is wrapped for sorting.
        updateNoRows(model);
        model.setComparator(renderer);
        sortableModel = new ConfigurableSortableTableModel(model);
        return sortableModel;
    }

	public void onRefresh() {
		try {
			// Resets the building and unit selection with ids of -1, then reloads the chart type
			// choices. A database error here is only logged.
			selector.selectBuildingAndUnit(-1, -1);
			refreshGraphType();
		} catch (ReportException2 e) {
			Logger.logException(e);
		}
	}

	/**
	 * Seven columns, matching the expense rows.
	 */
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 100);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);
	}

	/**
	 * Each chart method draws from transactions as left by the last createTableModel call.
	 */
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPie(transactions, "Expenses", false, false);
	}
	
	public BufferedImage createBarChartImage() {
		return ChartReports.createEntriesChart(transactions, Category.EXPENSE, false, false);
	}
	
	public BufferedImage createLineGraphImage() {
		return ChartReports.createExpenseLineChart(transactions, Category.EXPENSE, false, false);
	}

}
