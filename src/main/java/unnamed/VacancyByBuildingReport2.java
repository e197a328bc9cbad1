/*
 * A report panel that lists vacancies by building for the one landlord chosen in a combo box.
 * createTableModel must run before createReport: it loads the building table model for the
 * selected landlord id into reportModel. createReport then binds that model as the "default" query
 * of the parsed XML report definition and adds the landlord's name and address as report
 * properties. Changing the landlord fires the update listener.
 */
package unnamed;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class VacancyByBuildingReport2 extends ReportPanel2 {

	private ReportTableModel reportModel;

	/**
	 * A shared model with no rows, returned whenever no landlord is chosen.
	 */
	private static final BuildingAddressTableModel EMPTY_MODEL = new BuildingAddressTableModel(
			new String[0][]);

	private LandlordComboBox landlordCombo = new LandlordComboBox();

	private JPanel optionsPanel;

	public VacancyByBuildingReport2(RefreshListener aUpdateListener,
			DocumentChangeListener3 settings, ReportPanel panel) {
		super(aUpdateListener, settings, panel);
		this.landlordCombo.addActionListener(aUpdateListener);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow( "Landlord",
				this.landlordCombo);

		optionsPanel = builder.getBuilder().getPanel();
	}

	@Override
	public JPanel getPanel2() {
		return this.optionsPanel;
	}

	@Override
	public String getReportName() {
		return "List of vacancies grouped by building for one landlord";
	}

	protected int graphTypeKey() {
		return this.landlordCombo.getSelectedId();
	}

	@Override
	public TableModel createEmptyModel() {
		return EMPTY_MODEL;
	}

	@Override
	public void onRefresh() {
		try {
			landlordCombo.loadItems();
		} catch (DatabaseException e) {
			// A failure to reload the landlords is only logged, never shown to the user.
			Logger.logException(e);
		}
	}

	@Override
	public JFreeReport createReport() {
		File file = ReportFiles.locate("VacancyByBuildingForLandlordList.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		// reportModel stays null until createTableModel has loaded it at least once.
		report.setDataFactory(new TableDataFactory("default", this.reportModel));
		report.setQuery("default");
		ContactInfo landlord = this.landlordCombo.getSelectedLandlord();
		report.setProperty("report.landlord.name", landlord.getDisplayName());
		report.setProperty("report.landlord.address", landlord.getAddress());
		// Example: city Springfield and state IL give "Springfield, IL".
		String cityAndState = landlord.getCity() + ", " + landlord.getState();
		report.setProperty("report.landlord.cityAndState", cityAndState);
		report.setProperty("report.landlord.country", landlord.getCountry());
		report.setProperty("report.landlord.zip", landlord.getZip());
		ReportFiles.configure(report);
		applyTitleProperty(report);
		return report;
	}

	@Override
	public TableModel createTableModel() {
		// An id of -1 means no landlord is chosen: the user is told, setDirty(true) is called, and
		// the empty model is returned while reportModel stays unchanged.
		if (this.landlordCombo.getSelectedId() == -1) {
			MessageDialogs
					.showReportError("A landlord must first be selected before generating this report");
			setDirty(true);
			return createEmptyModel();
		}
		this.reportModel = (ReportTableModel) ReportTables
				.buildingTableModel(graphTypeKey());
		updateNoRows(this.reportModel);
		return this.reportModel;
	}

}
