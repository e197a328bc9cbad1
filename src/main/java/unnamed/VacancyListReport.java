/*
 * Reports vacancies across all buildings as a sortable table and a printable report.
 * createTableModel builds and stores the table model, and createReport feeds that stored model to
 * the VacancyList.xml template, so a report reflects the last table built.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class VacancyListReport extends ReportPanel2 {

	private TableModel tableModel;

	/**
	 * Shared by every instance, since it is static and has no rows.
	 */
	private static final BuildingAddressTableModel EMPTY_MODEL = new BuildingAddressTableModel(
			new String[0][]);

	public VacancyListReport(RefreshListener session, DocumentChangeListener3 s, ReportPanel _parent)
	{
		super(session, s, _parent);
	}

	public TableModel createEmptyModel() {
		return EMPTY_MODEL;
	}

	public boolean isPreviewable() {
		return true;
	}

	public String getReportName() {
		return "List of vacancies";
	}

	public JFreeReport createReport() {

		File file = ReportFiles.getTemplateFile("VacancyList.xml");
		// The template is parsed with JFreeReport's ReportGenerator and then bound to the stored
		// model under the query name "default".
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		report.setDataFactory(new TableDataFactory("default", wrapModel(tableModel)));
		report.setQuery("default");
		ReportFiles.applyDefaults(report);
        applyTitleProperty(report);
		return report;
	}

	public void configureTable(JTable table) {
		// Widths for the seven columns, indexed 0 to 6.
		setColumnWidth(table, 0, 100);
		setColumnWidth(table, 1, 25);
		setColumnWidth(table, 2, 100);
		setColumnWidth(table, 3, 50);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 50);
		setColumnWidth(table, 6, 25);
	}

	public TableModel createTableModel() {
		tableModel = new SortableTableModel(ReportTables.allBuildingsTableModel());

		updateNoRows(tableModel);
		return tableModel;
	}

}
