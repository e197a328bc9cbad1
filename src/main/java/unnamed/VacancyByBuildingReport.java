/*
 * Report that lists buildings using ReportTables.allBuildingsTableModel, with an empty model for
 * the initial table. createTableModel loads that model and records whether it has rows.
 * createReport then passes the same model to the parsed XML template and applies the title.
 */
package unnamed;

import java.io.File;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class VacancyByBuildingReport extends ReportPanel2 {

	private ReportTableModel tableModel;
	/**
	 * Static, so every instance of this report shares one empty model.
	 */
	private final static BuildingAddressTableModel emptyModel = new BuildingAddressTableModel(new String[0][]);

	public VacancyByBuildingReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel panel) {

		super(session, settings, panel);
	}

	@Override
	public String getReportName() {
		return "List of vacancies grouped by building";
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	public JFreeReport createReport() {

		File f = ReportFiles.locate("VacancyByBuildingList.xml");

		JFreeReport report = ReportGenerator.getInstance().parseReport(f);

		// The whole model is passed without trimming. It stays null until createTableModel has
		// run, so the table must be built before printing.
		report.setDataFactory(new TableDataFactory("default", tableModel));
		report.setQuery("default");

		ReportFiles.prepare(report);

		applyTitleProperty(report);

		return report;
	}

	@Override
	public TableModel createTableModel() {

		tableModel = (ReportTableModel) ReportTables.allBuildingsTableModel();
		updateNoRows(tableModel);
		return tableModel;
	}

}
