/*
 * Report panel listing expiring leases by building for one landlord between two dates. The
 * constructor wires the landlord picker to the refresh listener, wires both date fields to the
 * document listener, and lays them out in a form. createTableModel builds the lease model and
 * keeps it in editor. createReport binds that stored model to the report template, so it must run
 * after a successful createTableModel. onRefresh reloads the landlord list.
 */
package unnamed;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class ExpiringLeasesReport extends ReportPanel2 {
	/**
	 * Latest model from createTableModel. It stays unchanged when no landlord is selected.
	 */
	private ReportTableModel editor;
	
	/**
	 * Shared by every instance; it has no rows and is returned whenever no landlord is chosen.
	 */
	private static final LeaseDepositTableModel emptyModel = new LeaseDepositTableModel(new String[0][]);
	private NameThenDateComparator defaultModel = new NameThenDateComparator();
	/**
	 * Renderer built with columns 5 and 6 and handed out through getCellRenderer.
	 */
	private AlignedCellRenderer2 renderer = new AlignedCellRenderer2(5, 6);

	private JPanel panel;
	private LandlordComboBox landlordPicker;
	private DatePickerField startDateField = new DatePickerField();
	private DatePickerField endDateField = new DatePickerField();

	public ExpiringLeasesReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel parent) {
		super(refreshListener, documentListener, parent);
		landlordPicker = new LandlordComboBox();

		// Choosing another landlord notifies the refresh listener, and editing a date notifies the
		// document listener.
		landlordPicker.addActionListener(refreshListener);

		startDateField.getDocument().addDocumentListener(documentListener);
		endDateField.getDocument().addDocumentListener(documentListener);
		
		FormPanelBuilder cb = new FormPanelBuilder(0);
		
		cb.addNarrowRow("Landlord", landlordPicker);
		cb.nextLine();
		cb.addSpannedRow("Start date", startDateField);
		cb.addSpannedRow("End date", endDateField);
		
		panel = cb.getBuilder().getPanel();
	}

	public boolean isPreviewable() {
		return false;
	}

	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	public String getReportName() {
		return "List of expiring leases grouped by building for one landlord";
	}

	public TableModel createEmptyModel() {
		return emptyModel;
	}

	public JPanel getPanel2() {
		return panel;
	}

	public void onRefresh() {
		try {
			// A load failure is only logged, and the picker keeps whatever items it had.
			landlordPicker.loadItems();
		}
		catch (ReportException2 x) {
			Logger.logException(x);
		}
	}

	public JFreeReport createReport() {
		File reportFile = ReportFiles.getReportFile("LeaseExpirationByBuildingForOneLandlordList.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
		// The stored table model is registered under the query name "default", and setQuery
		// selects that same name.
		report.setDataFactory(new TableDataFactory("default", editor));
		report.setQuery("default");
		
		// Landlord details fill the report header. For example, city "Austin" and state "TX"
		// become "Austin, TX".
		ContactInfo i = landlordPicker.getSelectedLandlord();

		report.setProperty("report.landlord.name", i.getDisplayName());
		report.setProperty("report.landlord.address", i.getAddress());
		report.setProperty("report.landlord.cityAndState", i.getCity() + ", " + i.getState());
		report.setProperty("report.landlord.country", i.getCountry());
		report.setProperty("report.landlord.zip", i.getZip());
		
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());

		ReportFiles.prepare(report);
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
		// A selected id of -1 means no landlord is picked. The error is shown, the panel is marked
		// dirty and the empty model is returned.
		if (landlordPicker.getSelectedId() == -1) {
			MessageDialogs.showReportError("A landlord must first be selected before generating this report");
			setDirty(true);

			return createEmptyModel();
		}
		
		editor = (ReportTableModel) ReportTables.leaseRollByBuildingModel(landlordPicker.getSelectedId(), getStartDate(), getEndDate());
		// updateNoRows receives the new model before its comparator is set.
		updateNoRows(editor);
		
		editor.setComparator(defaultModel);
		return editor;
	}
}
