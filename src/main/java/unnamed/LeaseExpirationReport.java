/*
 * A report panel listing lease expirations for one building. Its form has a building combo and
 * start and end date fields, whose edits notify the listeners passed to the constructor.
 * createTableModel queries paymentsByBuildingModel for the selected building id and date range,
 * wraps the result in a sortable model and keeps it. createReport later feeds that kept model,
 * with building and date properties, to the LeaseExpirationForOneBuildingList.xml template, so
 * createTableModel must run first. onRefresh reloads the building list.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LeaseExpirationReport extends ReportPanel2 {
	private SortableTableModel tableModel;
	private static final LeaseTableModel2 emptyData = new LeaseTableModel2(new String[][] {});
	private MultiColumnComparator sorter = new MultiColumnComparator(1, -1, 3);
	private AlignedCellRenderer2 cellRenderer9 = new AlignedCellRenderer2(4, 5);
	private JPanel panel7;
	private DatePickerField startDateField = new DatePickerField();
	private DatePickerField endDateField = new DatePickerField();
	/**
	 * The default constructor gives mode 0 and filter id 0.
	 */
	private BuildingComboBox buildingBox = new BuildingComboBox();

	public LeaseExpirationReport(RefreshListener refreshListener, DocumentChangeListener3 docListener,
			ReportPanel reportPanel) {
		super(refreshListener, docListener, reportPanel);

		startDateField.getDocument().addDocumentListener(docListener);
		endDateField.getDocument().addDocumentListener(docListener);

		// A building change fires refreshListener, while date edits go through docListener.
		buildingBox.addActionListener(refreshListener);

		FormPanelBuilder fpb = new FormPanelBuilder(0);
		fpb.addNarrowRow("Building", buildingBox);
		fpb.nextLine();
		fpb.addSpannedRow("Start date", startDateField);
		fpb.addSpannedRow("End date", endDateField);

		panel7 = fpb.getBuilder().getPanel();
	}

	@Override
	public void onRefresh() {
		try {
			if (false) {
				throw (ReportException2) null;
			}
			buildingBox.loadBuildings();
		} catch (ReportException2 e) {
			ErrorReporter.reportExceptionWithMessage("Error resetting the building combobox.", e, false);
			Logger.logException(e);
		}
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return cellRenderer9;
	}

	@Override
	public String getReportName() {
		return "List of expiring leases for a building";
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyData;
	}

	@Override
	public JPanel getPanel2() {
		return panel7;
	}

	@Override
	public JFreeReport createReport() {
		File reportFile = ReportFiles.getReportFile("LeaseExpirationForOneBuildingList.xml");

		JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);

		// tableModel is set only by createTableModel and is null before that call.
		report.setDataFactory(new TableDataFactory("default", wrapModel(tableModel)));
		report.setQuery("default");

		// Null when no building is selected; the building properties are then left unset.
		Building building = (Building) buildingBox.getSelectedItem();

		if (building != null) {
			report.setProperty("report.building.name", building.getName());
			report.setProperty("report.building.address", building.getAddress());
			// Written as "City, State", for example "Springfield, IL".
			report.setProperty("report.building.cityAndState", building.getCity() + ", " + building.getState());
			report.setProperty("report.building.country", building.getCountry());
			report.setProperty("report.building.zip", building.getZip());
		}
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());

		ReportFiles.prepareReport(report);
		applyTitleProperty(report);
		return report;
	}

	/**
	 * Start of the date range passed to paymentsByBuildingModel.
	 */
	protected Date graphTypeKey() {
		return startDateField.getDate();
	}

	protected Date getEndDate() {
		return endDateField.getDate();
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		// With no building selected, getSelectedBuildingId returns -1, which is passed on
		// unchanged.
		ReportTableModel tm = (ReportTableModel) ReportTables.paymentsByBuildingModel(buildingBox.getSelectedBuildingId(), graphTypeKey(),
				getEndDate());

		updateNoRows(tm);
		// The comparator goes on the inner model before wrapping. The wrapper kept in tableModel
		// is what createReport reads.
		tm.setComparator(sorter);
		tableModel = new ReportSortableTableModel(tm);
		return tableModel;
	}
}
