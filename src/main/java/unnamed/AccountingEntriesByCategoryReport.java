/*
 * Builds a table and pie-chart report of one account's accounting entries between two dates,
 * grouped by category. The constructor connects both date fields to the settings listener and lays
 * out the options panel. createTableModel loads rows through loadRows, which keeps the raw entries
 * for the pie chart and returns a summary model for the table. createReport later feeds that same
 * summary model to a parsed XML template, together with the date range and account name. Both
 * createReport and createPieChartImage read state that only createTableModel sets, so it has to
 * run first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class AccountingEntriesByCategoryReport extends ReportPanel2 {

	private ReportTableModel tableModel;
	/**
	 * A single empty model, used both as the initial table and as the result when no account is
	 * chosen.
	 */
	private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[0][]);

	private CategoryDateComparator2 comparator = new CategoryDateComparator2();
	private CategoryCellRenderer renderer = new CategoryCellRenderer();
	/**
	 * Raw entries from the last load. The table shows a summary built from them, while the pie
	 * chart is drawn from these rows directly.
	 */
	private Vector rows;
	private JPanel optionsPanel;
	private DatePickerField startDateField = new DatePickerField();
	private DatePickerField endDateField = new DatePickerField();
	private PaymentTypeSelector accountSelector = new PaymentTypeSelector();

	public AccountingEntriesByCategoryReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel panel) {

		super(session, settings, panel);

		// Typing in either date field notifies the settings listener supplied by the caller.
		startDateField.getDocument().addDocumentListener(settings);
		endDateField.getDocument().addDocumentListener(settings);
	

		// The selector is initialized with the session before its combo is placed on the form.
		this.accountSelector.initialize(session);

		FormPanelBuilder p = new FormPanelBuilder(0);
		p.addNarrowRow("Account", accountSelector.getCombo());
		p.nextLine();
		p.addSpannedRow("Start date", startDateField);
		p.addSpannedRow("End date", endDateField);
		p.nextLine();
		p.addNarrowRow("Chart Type", createGraphTypeCombo(session));
		optionsPanel = p.getBuilder().getPanel();
	}

	@Override
	public boolean isTableReport() {
		return true;
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	};

	
	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	public String getReportName() {
		return "Accounting entries grouped by category for one account";
	}

	protected String graphTypeKey() {
		return "AccountingEntriesByCategoryForOneAccount.xml";
	}

	@Override
	public JFreeReport createReport() {

		File f = ReportFiles.locate(graphTypeKey());

		JFreeReport report = ReportGenerator.getInstance().parseReport(f);

		// Data passes through withoutLastRow before the template sees it. tableModel is assigned
		// only in createTableModel, so the table must already have been built.
		report.setDataFactory(new TableDataFactory("default", this.withoutLastRow((ConfigurableTableModel) tableModel)));
		// The query name has to match the "default" name under which the data factory was
		// registered just above.
		report.setQuery("default");

		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());
		// getSelectedAccount is dereferenced here, so an account must be selected when the report
		// is printed.
		report.setProperty("report.account.name", accountSelector.getSelectedAccount().getName());

		this.applyGraphProperty(report);

		ReportFiles.prepare(report);

		applyTitleProperty(report);

		return report;
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	protected int getAccountId() {
		return this.accountSelector.getSelectedId();
	}

	protected Date getStartDate() {
		return startDateField.getDate();
	}

	protected Date getEndDate() {
		return endDateField.getDate();
	}

	public Vector getRows() {
		return rows;
	}

	public void setRows(Vector rows) {
		this.rows = rows;
	}

	/**
	 * The raw rows are stored before they are summarized, because createPieChartImage reads
	 * getRows rather than the table model.
	 */
	protected ReportTableModel loadRows() throws ReportException2 {
		setRows(AccountEntryQuery.findByAccountInRange(accountSelector.getSelectedId(), startDateField.getDate(),
				endDateField.getDate()));
		return (ReportTableModel) ReportTableModels.summaryByTeam(getRows());
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {

		// -1 is the selector's id when no account is chosen. In that case the report is marked
		// dirty and gets the empty model, and no query is run.
		if (accountSelector.getSelectedId() == -1) {
			MessageDialogs.showReportError("An Account must first be selected");
			this.setDirty(true);
			return emptyModel;
		}

		tableModel = loadRows();
		this.updateNoRows(tableModel);

		((ReportTableModel) tableModel).setComparator(comparator);
		return tableModel;
	}

	@Override
	public void onRefresh() {
		// A reload failure is only logged, so a refresh never throws out to the caller.
		try {
			this.accountSelector.reloadPaymentTypes();
			refreshGraphType();
		} catch (ReportException2 ex) {
			Logger.logException(ex);
		}
	}

	@Override
	public void configureTable(JTable table) {

		// Widths are set for seven columns, 0 through 6.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 100);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);
	
	}

	@Override
	public String[] graphTypeOptions() {

		return new String[] {"None", "Pie Chart" };
	}

	@Override
	public String defaultGraphType() {

		return "Pie Chart";
	}
	

	@Override
	public BufferedImage createPieChartImage() {
		 // The pie is drawn from the stored raw entries, so it matches the last table load.
		 return ChartReports.createCategoryPairPie(getRows(), false, false);

	}
}
