/*
 * Report panel showing one tenant's accounting entries between two dates, as a table and as pie,
 * bar or line charts. createTableModel checks that a tenant is selected, then loadEntries queries
 * the entries, stores them in entries and builds the table model. That model is wrapped in a
 * sortable model kept in sortedModel. createReport and the chart methods read this saved state, so
 * they reflect the data loaded last. onRefresh reloads the tenants and the chart type choice.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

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

public class TenantAccountingReport extends ReportPanel2 {
	private SortableTableModel sortedModel;
	private Vector entries;
	/**
	 * This field is not static, so each instance has its own zero-row model.
	 */
	private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2( new String[0][] );
	private DateVectorComparator3 options = new DateVectorComparator3();

	private JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private TenantComboBox tenantBox;
	private CategoryCellRenderer renderer = new CategoryCellRenderer();

	public TenantAccountingReport( RefreshListener refreshListener, DocumentChangeListener3 listener, ReportPanel reportPanel ) {
		super( refreshListener, listener, reportPanel );
		tenantBox = new TenantComboBox();
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();

		/* add listeners */
		startDateField.getDocument().addDocumentListener( listener );
		endDateField.getDocument().addDocumentListener( listener );
		tenantBox.addActionListener( refreshListener );

		/* build panel */
		FormPanelBuilder builder = new FormPanelBuilder( 0 );
		builder.addNarrowRow( "Tenant", tenantBox );
		builder.nextLine();
		builder.addSpannedRow( "Start date", startDateField );
		builder.addSpannedRow( "End date", endDateField );
		builder.nextLine();
		// Changing the chart type fires the refresh listener.
		builder.addNarrowRow( "Chart Type", createGraphTypeCombo( refreshListener ) );

		optionsPanel = builder.getBuilder().getPanel();
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	public String getReportName() {
		return "Accounting entries for a tenant";
	}

	/**
	 * createReport locates its definition file by this name, and because the method is protected a
	 * subclass can override it to use another file.
	 */
	protected String graphTypeKey() {
		return "AccountingEntriesForOneTenant.xml";
	}

	/** Creates a JFreeReport from the report definition file and the sorted table model
	 */
	@Override
	public JFreeReport createReport() {
		File file = ReportFiles.locate( graphTypeKey() );
		JFreeReport report = ReportGenerator.getInstance().parseReport( file );
		// sortedModel is set only by createTableModel, so createTableModel must run before this
		// method.
		report.setDataFactory( new TableDataFactory( "default", withoutLastRow( sortedModel ) ) );
		report.setQuery( "default" );
		// The current selection is cast to Tenant, so with no selection the next line throws
		// NullPointerException.
		Tenant selectedItem = ((Tenant) tenantBox.getSelectedItem());
		report.setProperty( "report.tenant.fullname", selectedItem.getFullName() );
		report.setProperty( "report.tenant.address", selectedItem.getAddress() );
		report.setProperty( "report.tenant.cityAndState", selectedItem.getCity() + ", " + selectedItem.getState() );
		report.setProperty( "report.tenant.country", selectedItem.getCountry() );
		report.setProperty( "report.tenant.zip", selectedItem.getZip() );
		report.setProperty( "report.startDate", startDateField.formatDate() );
		report.setProperty( "report.endDate", endDateField.formatDate() );

		// Graph properties are applied before the common configuration and the title.
		applyGraphProperty( report );
		ReportFiles.configure( report );
		applyTitleProperty( report );
		return report;
	}

	public Vector getEntries() {
		return entries;
	}

	public void setEntries( Vector newEntries ) {
		entries = newEntries;
	}

	@Override
	public boolean isTableReport() {
		return true;
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	protected int getTenantId() {
		return tenantBox.getSelectedTenantId();
	}

	protected Date getStartDate() {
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
		// An id of -1 means no tenant is selected. The panel then shows an error, marks itself
		// dirty and returns the empty model, leaving entries and sortedModel as the last
		// successful run left them.
		if( tenantBox.getSelectedTenantId() == -1 ) {
			MessageDialogs.showReportError( "A tenant must first be selected before generating this report" );
			setDirty( true );
			return emptyModel;
		}

		ReportTableModel tmod = loadEntries();
		updateNoRows( tmod );
		tmod.setComparator( options );
		sortedModel = new ConfigurableSortableTableModel( tmod );
		return sortedModel;
	}

	protected ReportTableModel loadEntries() throws ReportException2 {
		// entries is replaced first, and the table model is then built from that same vector, so
		// the table and the charts share one set of data.
		setEntries( AccountEntryQuery.findByTenantInRange( tenantBox.getSelectedTenantId(), startDateField.getDate(), endDateField.getDate() ) );
		return(ReportTableModel) ReportTableModels.amountsByProperty( getEntries() );
	}

	@Override
	public void onRefresh() {
		try {
			tenantBox.loadTenants();
			refreshGraphType();
		} catch( ReportException2 ex ) {
			Logger.logException( ex );
		}
	}

	@Override
	public void configureTable( JTable table ) {
		// Pixel widths for columns 0 through 6: column 2 gets 250, column 3 gets 100 and every
		// other column gets 75, which adds up to 725.
		setColumnWidth( table, 0, 75 );
		setColumnWidth( table, 1, 75 );
		setColumnWidth( table, 2, 250 );
		setColumnWidth( table, 3, 100 );
		setColumnWidth( table, 4, 75 );
		setColumnWidth( table, 5, 75 );
		setColumnWidth( table, 6, 75 );
	}

	@Override
	public BufferedImage createPieChartImage() {
		// All three chart methods draw from entries, so they show nothing or stale data until
		// loadEntries has run.
		return ChartReports.createCategoryPairPie( getEntries(), false, false );
	}

	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart( getEntries(), false, false );
	}

	@Override
	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart( getEntries(), false, false );
	}

}
