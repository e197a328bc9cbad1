/*
 * Report panel listing the security deposits for one building between two dates. The options panel
 * holds a building combo and two date pickers. createTableModel requires a selected building,
 * loads the rows into a model fitted with a comparator and keeps the sorted wrapper in
 * sortedModel. createReport then feeds that model to the SecurityDepositListForOneBuilding.xml
 * definition, along with the building's address and the dates as properties. onRefresh reloads the
 * building list.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class SecurityDepositReport2 extends ReportPanel2 {
	private JPanel optionsPanel;
	private BuildingComboBox buildingSelector;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private SortableTableModel sortedModel;
	/**
	 * Because it is static, every instance shares the same zero-row model.
	 */
	private final static RentRollTableModel2 emptyModel = new RentRollTableModel2( new String[0][] );
	private VectorFirstColumnComparator reportOptions = new VectorFirstColumnComparator();
	/**
	 * The renderer is built with column index 6.
	 */
	private TotalRowRenderer renderer = new TotalRowRenderer( 6 );

	public SecurityDepositReport2( RefreshListener refreshListener, DocumentChangeListener3 listener, ReportPanel reportPanel ) {
		super( refreshListener, listener, reportPanel );
		/* initialize field components */
		FormPanelBuilder builder = new FormPanelBuilder( 0 );
		buildingSelector = new BuildingComboBox();
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();

		/* add listeners */
		startDateField.getDocument().addDocumentListener( listener );
		endDateField.getDocument().addDocumentListener( listener );

		/* build panel */
		builder.addNarrowRow( "Building", buildingSelector );
		builder.nextLine();
		builder.addSpannedRow( "Start date", startDateField );
		builder.addSpannedRow( "End date", endDateField );
		// Changing the building fires the refresh listener, while date edits reach the document
		// listener registered above.
		buildingSelector.addActionListener( refreshListener );

		optionsPanel = builder.getBuilder().getPanel();
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public void onRefresh() {
		try {
			buildingSelector.loadBuildings();
		} catch( ReportException2 ex ) {
			// A failed reload is only logged and is not shown to the user.
			Logger.logException( ex );
		}
	}

	@Override
	public String getReportName() {
		return "List of security deposits for one building";
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	public JFreeReport createReport() {
		File file = ReportFiles.locate( "SecurityDepositListForOneBuilding.xml" );
		JFreeReport report = ReportGenerator.getInstance().parseReport( file );
		report.setDataFactory( new TableDataFactory( "default", withoutLastRow( sortedModel ) ) );
		report.setQuery( "default" );

		// Uses the building selected now, which can differ from the one used when the table model
		// was built.
		Building building = buildingSelector.getSelectedBuilding();
		report.setProperty( "report.building.name", building.getName() );
		report.setProperty( "report.building.address", building.getAddress() );
		// City and state are joined with a comma and a space, for example "Springfield, IL".
		report.setProperty( "report.building.cityAndState", building.getCity() + ", " + building.getState() );
		report.setProperty( "report.building.country", building.getCountry() );
		report.setProperty( "report.building.zip", building.getZip() );
		report.setProperty( "report.startDate", startDateField.formatDate() );
		report.setProperty( "report.endDate", endDateField.formatDate() );

		ReportFiles.configure( report );
		applyTitleProperty( report );
		return report;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		// A building id of -1 means none is selected. The panel then shows an error, marks itself
		// dirty and returns the empty model, leaving sortedModel as any earlier run set it.
		if( buildingSelector.getSelectedBuildingId() == -1 ) {
			MessageDialogs.showReportError( "A building must first be selected before the report can be generated" );
			setDirty( true );
			return this.createEmptyModel();
		}
		ReportTableModel model = (ReportTableModel) ReportTables.ownersByBuildingModel( buildingSelector.getSelectedBuildingId(), startDateField.getDate(), endDateField.getDate() );
		this.updateNoRows( model );
		model.setComparator( reportOptions );
		sortedModel = new SortedTableModel( model );
		return sortedModel;
	}

}
