/*
 * A report panel named "List of security deposits", filtered by start and end dates chosen in two
 * date fields in its footer panel. createTableModel builds the model from the dates and keeps a
 * sorted wrapper. createReport feeds that wrapper, minus its last row, to the
 * SecurityDepositList.xml layout with the two formatted dates as properties. createTableModel must
 * therefore run before createReport.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class SecurityDepositReport extends ReportPanel2 {

	/**
	 * Handed to each new table model through setListener.
	 */
	private VectorFirstColumnComparator listener = new VectorFirstColumnComparator();
	private DatePickerField startDate;
	private DatePickerField endDate;
	private JPanel foot;

	public SecurityDepositReport(RefreshListener listener,
			DocumentChangeListener3 documentListener, ReportPanel owner) {
		super(listener, documentListener, owner);
		startDate = new DatePickerField();
		endDate = new DatePickerField();
		// Edits in either date field reach the shared document listener.
		startDate.getDocument().addDocumentListener(documentListener);
		
		endDate.getDocument().addDocumentListener(documentListener);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addSpannedRow("Start date", startDate);
		builder.addSpannedRow("End date", endDate);
		
		foot = builder.getBuilder().getPanel();
		
	}

	@Override
	public JPanel getPanel2() {
		return foot;
	}

	@Override
	public String getReportName() {
		return "List of security deposits";
	}


	private TotalRowRenderer renderer = new TotalRowRenderer(6);
	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	/**
	 * One static empty model is shared by every instance.
	 */
	private static final RentRollTableModel2 EMPTY_MODEL = new RentRollTableModel2(new String[0][]);
	private SortableTableModel sortedModel;
	
	@Override
	public TableModel createEmptyModel() {
		return EMPTY_MODEL;
	}

	@Override
	public JFreeReport createReport() {
		File reportPath = ReportFiles.getReportFile("SecurityDepositList.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(reportPath);
		// The printed data comes from sortedModel, which is null until createTableModel has run.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(sortedModel)));
		report.setQuery("default");
		report.setProperty("report.startDate", startDate.formatDate());
		report.setProperty("report.endDate", endDate.formatDate());
		ReportFiles.applyDefaults(report);
		applyTitleProperty(report);
		return report;
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		ReportTableModel model = (ReportTableModel) ReportTables.ownersModel(startDate.getDate(), endDate.getDate());
		updateNoRows(model);
		model.setListener(listener);
		// The sorted wrapper is both returned for display and kept for printing.
		sortedModel = new SortedTableModel(model);
		return sortedModel;
	}

}
