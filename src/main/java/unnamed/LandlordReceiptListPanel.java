/*
 * Report panel listing one landlord's receipts between two dates. The constructor builds the
 * options panel from a landlord combo and two date pickers, wiring date edits to the settings
 * listener and combo changes to the refresh listener. createTableModel fetches the rows, wraps
 * them in a sortable model and keeps that model. createReport then reads that kept model, so it
 * depends on a successful createTableModel call first. The report itself comes from an XML
 * template plus landlord and date properties.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LandlordReceiptListPanel extends ReportPanel2 {
	private SortableTableModel tableModel;
	private LandlordComboBox landlordCombo;
	private JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	
	/**
	 * Shared, row-less model, also returned when no landlord is selected.
	 */
	private final static ReceiptTableModel emptyModel = new ReceiptTableModel(new String[0][]);
	
	private TotalRowRenderer2 renderer = new TotalRowRenderer2(3);
	private VectorIdComparator reportListener = new VectorIdComparator();
	
	public LandlordReceiptListPanel(RefreshListener listener, DocumentChangeListener3 settings, ReportPanel reportPanel) {
		super(listener, settings, reportPanel);
		
		FormPanelBuilder b = new FormPanelBuilder(0);
		this.startDateField=new DatePickerField();
		this.endDateField=new DatePickerField();
		startDateField.getDocument().addDocumentListener(settings);
		endDateField.getDocument().addDocumentListener(settings);
		landlordCombo=new LandlordComboBox();
		landlordCombo.addActionListener(listener);
		// Fills the combo before it is placed in the form.
		loadLandlords();
		b.addNarrowRow("Select Landlord", landlordCombo);
		b.nextLine();
		b.addSpannedRow("Start date",startDateField);
		b.addSpannedRow("End date",endDateField);
		this.optionsPanel = b.getBuilder().getPanel();
	}
	@Override
	public TableCellRenderer getCellRenderer() {
		return this.renderer;
	}
	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}
	@Override
	public String getReportName() {
		return "List all receipts for one landlord";
	}
	@Override
	public boolean isPreviewable() {
		return true;
	}
	
	@Override
	public JFreeReport createReport()  {
		File reportFile=ReportFiles.locate(getTemplateName());
		JFreeReport report= ReportGenerator.getInstance().parseReport(reportFile);
		// The report gets the kept table model without its final row. tableModel stays null until
		// createTableModel has built it.
		report.setDataFactory(new TableDataFactory("default",withoutLastRow(this.tableModel)));
		report.setQuery("default");		
						
		ContactInfo m =landlordCombo.getSelectedLandlord();
		report.setProperty("report.landlord.name",m.getDisplayName());
		report.setProperty("report.landlord.address",m.getAddress());
		// City and state are joined with a comma, for example "Springfield, IL".
		report.setProperty("report.landlord.cityAndState",m.getCity()+", "+m.getState());
		report.setProperty("report.landlord.country",m.getCountry());
		report.setProperty("report.landlord.zip",m.getZip());
		
		report.setProperty("report.startDate",startDateField.formatDate());
		report.setProperty("report.endDate",endDateField.formatDate());
		
		ReportFiles.configure(report);
		applyTitleProperty(report);
		return report;
	}
	private void loadLandlords() {
		try {
			landlordCombo.loadItems();
		} catch (ReportException2 ex1) {
			Logger.logException(ex1);
			ErrorReporter.reportExceptionWithMessage("Error loading landlord list from database",ex1,false);
		}		
	}
	@Override
	public TableModel createTableModel() throws ReportException2 {
		int landlordId=landlordCombo.getSelectedId();
		// -1 means no landlord is chosen. The panel is marked dirty and the shared empty model is
		// returned.
		if(landlordId==-1) {
			MessageDialogs.showReportError("No landlord has been selected");
			super.setDirty(true);
			return createEmptyModel();
		}
		// The cast requires findRows to return a ReportTableModel. Subclasses overriding it must
		// keep that.
		ReportTableModel model = (ReportTableModel) findRows(landlordId, startDateField.getDate(), endDateField.getDate());
		updateNoRows(model);		
		// The row comparator is set on the inner model before it is wrapped.
		model.setRowComparator(this.reportListener);
		tableModel=new ColumnSortedTableModel(model);
		return tableModel;
	}
	
	/**
	 * Template looked up through ReportFiles.locate; subclasses can return another.
	 */
	protected String getTemplateName() {
		return "ReceiptListForOneLandlord.xml";
	}

	/**
	 * Subclass hook; passes the landlord id and both dates unchanged to ReportTableFactory.
	 */
	protected TableModel findRows(int landlordId, Date start, Date end) throws ReportException2 {
		return ReportTableFactory.buildingTableForIdAndDates(landlordId, start, end);
	}

	@Override
	public void onRefresh() {
		loadLandlords();
	}
	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 50);
		setColumnWidth(table, 1, 50);
		setColumnWidth(table, 2, 200);
		setColumnWidth(table, 3, 50);
	}
	@Override
	public JPanel getPanel2() {
		return this.optionsPanel;
	}
}
