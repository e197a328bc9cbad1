/*
 * Report tab listing a building unit's accounting entries over a date range, shown as a table, a
 * printable report, and pie, bar or line charts. The constructor builds an options panel with
 * building and unit combos, start and end dates and a chart type combo, and connects the date
 * documents and combos to the listeners it is given. createTableModel queries the entries, keeps
 * them in chartData for the chart methods, and wraps the model from
 * ReportTableModels.amountsByMonth for sorting. createReport then passes that sortable model to a
 * report template along with building, unit and date properties, so createTableModel must run
 * before the charts or createReport.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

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

public class ReportTab extends ReportPanel2 {
	private SortableTableModel sortableModel;
	/**
	 * Shared zero-row model, returned by createEmptyModel and whenever no unit is selected.
	 */
	private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[0][]);
	private DateVectorComparator3 chartOptions;
	private JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private BuildingUnitSelector selector;
	private CategoryCellRenderer cellRenderer;
	private Vector chartData;

	public ReportTab(RefreshListener listener, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel) {
		super(listener, documentChangeListener, reportPanel);
		chartOptions = new DateVectorComparator3();
		cellRenderer = new CategoryCellRenderer();
		selector = new BuildingUnitSelector(1);
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();
		startDateField.getDocument().addDocumentListener(documentChangeListener);
		endDateField.getDocument().addDocumentListener(documentChangeListener);
		selector.getBuildingCombo().addActionListener(listener);
		selector.getUnitCombo().addActionListener(listener);
		FormPanelBuilder panelBuilder = new FormPanelBuilder(0);
		panelBuilder.addNarrowRow("Building", selector.getBuildingCombo());
		panelBuilder.addNarrowRow("Unit", selector.getUnitCombo());
		panelBuilder.addSpannedRow("Start date", startDateField);
		panelBuilder.addSpannedRow("End date", endDateField);
		panelBuilder.nextLine();
		panelBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
		optionsPanel = panelBuilder.getBuilder().getPanel();
	}

	@Override
	public boolean isTableReport() {
		return true;
	}
	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}
	@Override
	public String getReportName() {
		return "Accounting entries for a building unit";
	}
	@Override
	public JFreeReport createReport() {
		File template = ReportFiles.getTemplate("AccountingEntriesForOneBuildingUnit.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(template);
		// sortableModel is set only by createTableModel, so that method must have run first. The
		// report rows come from withoutLastRow applied to this model.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(sortableModel)));
		report.setQuery("default");
		Building selectedBuilding = selector.getSelectedBuilding();
		BuildingUnit selectedUnit = selector.getSelectedUnit();
		report.setProperty("report.building.name", selectedBuilding.getName());
		report.setProperty("report.building.address", selectedBuilding.getAddress());
		// Example: city "Springfield" and state "IL" give "Springfield, IL".
		report.setProperty("report.building.cityAndState", (new StringBuilder()).append(selectedBuilding.getCity()).append(", ").append(selectedBuilding.getState()).toString());
		report.setProperty("report.building.country", selectedBuilding.getCountry());
		report.setProperty("report.building.zip", selectedBuilding.getZip());
		report.setProperty("report.unit.name", selectedUnit.getName());
		report.setProperty("report.unit.description", selectedUnit.getDescription());
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());
		applyGraphProperty(report);
		ReportFiles.applyDefaults(report);
		applyTitleProperty(report);
		applyGraphProperty(report);
		return report;
	}
	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPairPie(chartData, false, false);
	}
	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart(chartData, false, false);
	}
	@Override
	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart(chartData, false, false);
	}
	@Override
	public JPanel getOptionsPanel() {
		return optionsPanel;
	}
	@Override
	public TableCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}
	@Override
	public TableModel createTableModel() throws DatabaseException {
		// An id of -1 means no unit is chosen. The user is told, the tab is marked dirty, and the
		// empty model is returned without querying.
		if(selector.getSelectedUnit().getId() == -1) {
			MessageDialogs.showReportError("A building unit must first be selected");
			setDirty(true);
			return emptyModel;
		}
		// The fetched entries are kept in chartData so the chart images use the same rows as the
		// table.
		chartData = AccountEntryQuery.findByUnitInRange(selector.getSelectedUnit().getId(), startDateField.getDate(), endDateField.getDate());
		ReportTableModel reportModel = (ReportTableModel)ReportTableModels.amountsByMonth(chartData);
		updateNoRows(reportModel);
		// The DateVectorComparator3 is set as the report model's comparator before the model is
		// wrapped for sorting.
		reportModel.setComparator(chartOptions);
		sortableModel = new ConfigurableSortableTableModel(reportModel);
		return sortableModel;
	}
	@Override
	public void onRefresh() {
		try {
			// Reloads the building and unit lists with -1, then refreshes the chart type. A
			// database failure is logged and reported with exitOnCancel false, so the program does
			// not exit.
			selector.reload(-1);
			refreshGraphType();
		} catch(DatabaseException databaseexception) {
			Logger.logException(databaseexception);
			ErrorReporter.reportException(databaseexception, false);
		}
	}
	@Override
	public void configureTable(JTable t) {
		// Sets fixed pixel widths for columns 0 to 6, with column 2 the widest at 250.
		setColumnWidth(t, 0, 75);
		setColumnWidth(t, 1, 75);
		setColumnWidth(t, 2, 250);
		setColumnWidth(t, 3, 100);
		setColumnWidth(t, 4, 75);
		setColumnWidth(t, 5, 75);
		setColumnWidth(t, 6, 75);
	}
}
