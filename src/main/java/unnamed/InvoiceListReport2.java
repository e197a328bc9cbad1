/*
 * Report panel listing invoices between two dates. The options panel holds start and end date
 * pickers whose text changes go to the shared document listener. createTableModel loads the ledger
 * rows for the date range, attaches a comparator and wraps them in a sortable model kept in
 * sortedModel. createReport then feeds that model to the InvoiceList.xml definition with both
 * dates as properties, so createTableModel must run before createReport.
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

public class InvoiceListReport2 extends ReportPanel2 {
	private SortableTableModel sortedModel;
	/**
	 * Because it is static, every instance returns the same zero-row model.
	 */
	private final static InvoiceTablePanel2 emptyModel = new InvoiceTablePanel2( new String[0][] );
	private TotalRowRenderer2 columnSettings = new TotalRowRenderer2();

	private JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private VectorIdComparator reportOptions = new VectorIdComparator();

	public InvoiceListReport2( RefreshListener refreshListener, DocumentChangeListener3 listener, ReportPanel reportPanel ) {
		super( refreshListener, listener, reportPanel );
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();

		/* add listeners */
		startDateField.getDocument().addDocumentListener( listener );
		endDateField.getDocument().addDocumentListener( listener );

		/* build panel */
		FormPanelBuilder builder = new FormPanelBuilder( 0 );
		builder.addSpannedRow( "Start date", startDateField );
		builder.addSpannedRow( "End date", endDateField );

		optionsPanel = builder.getBuilder().getPanel();
		// The renderer treats column 3 as the currency column.
		columnSettings.setCurrencyColumn( 3 );
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	public String getReportName() {
		return "List all invoices";
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public JFreeReport createReport() {
		File file = ReportFiles.locate( "InvoiceList.xml" );
		JFreeReport report = ReportGenerator.getInstance().parseReport( file );
		// sortedModel is assigned only in createTableModel; if that has not run yet, it is still
		// null here.
		report.setDataFactory( new TableDataFactory( "default", withoutLastRow( sortedModel ) ) );
		report.setQuery( "default" );
		report.setProperty( "report.startDate", startDateField.formatDate() );
		report.setProperty( "report.endDate", endDateField.formatDate() );

		ReportFiles.configure( report );
		applyTitleProperty( report );
		return report;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return columnSettings;
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		ReportTableModel model = (ReportTableModel) LedgerTableModels.ledgerModelByDate( startDateField.getDate(), endDateField.getDate() );
		updateNoRows( model );
		model.setComparator( reportOptions );
		sortedModel = new SortableReportModel2( model );
		return sortedModel;
	}

}
