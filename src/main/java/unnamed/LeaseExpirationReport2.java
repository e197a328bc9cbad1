package unnamed;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Leases that end in a date range, grouped by building.
 */
public class LeaseExpirationReport2 extends ReportPanel2 {
	private ReportTableModel model;
	private static final LeaseDepositTableModel emptyModel = new LeaseDepositTableModel(new String[0][]);
	private NameThenDateComparator comparator = new NameThenDateComparator();
	private AlignedCellRenderer2 renderer = new AlignedCellRenderer2(5, 6);
	private JPanel panel;
	private DatePickerField startDateField = new DatePickerField();
	private DatePickerField endDateField = new DatePickerField();

	public LeaseExpirationReport2(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel parent) {
		super(refreshListener, documentListener, parent);
		startDateField.getDocument().addDocumentListener(documentListener);
		endDateField.getDocument().addDocumentListener(documentListener);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addSpannedRow("Start date", startDateField);
		builder.addSpannedRow("End date", endDateField);
		panel = builder.getBuilder().getPanel();
	}

	public boolean isPreviewable() {
		return true;
	}

	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	public String getReportName() {
		return "List of expiring leases grouped by building";
	}

	public TableModel createEmptyModel() {
		return emptyModel;
	}

	public JPanel getPanel2() {
		return panel;
	}

	public JFreeReport createReport() {
		File reportFile = ReportFiles.findReportFile("LeaseExpirationByBuildingList.xml");
		if (reportFile == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
		report.setDataFactory(new TableDataFactory("default", model == null ? emptyModel : model));
		report.setQuery("default");
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());
		ReportFiles.applyLogo(report);
		applyTitleProperty(report);
		return report;
	}

	protected Date getStartDate() {
		return startDateField.getDate();
	}

	protected Date getEndDate() {
		return endDateField.getDate();
	}

	public TableModel createTableModel() throws ReportException2 {
		model = (ReportTableModel) ReportTables.paymentsModel(getStartDate(), getEndDate());
		updateNoRows(model);
		// Rows are sorted by building, then by date.
		model.setComparator(comparator);
		return model;
	}
}
