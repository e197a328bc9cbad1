package unnamed;

import java.util.Comparator;

import org.jfree.report.JFreeReport;

/**
 * Leases that end in a date range, grouped by building: the list of expiring leases sorted by
 * building, then by date, with its own template.
 */
public class LeaseExpirationReport2 extends LeaseExpirationReport3 {
	/**
	 * The building-then-date order for this list; getComparator returns it.
	 */
	private NameThenDateComparator comparator = new NameThenDateComparator();

	public LeaseExpirationReport2(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel parent) {
		super(refreshListener, documentListener, parent);
	}

	public String getReportName() {
		return "List of expiring leases grouped by building";
	}

	/**
	 * A missing template is reported once, and nothing is printed.
	 */
	public JFreeReport createReport() {
		if (ReportFiles.findReportFile(getTemplateName()) == null)
			return null;
		return super.createReport();
	}

	/**
	 * The file the template check in createReport looks for.
	 */
	protected String getTemplateName() {
		return "LeaseExpirationByBuildingList.xml";
	}

	protected Comparator getComparator() {
		return comparator;
	}
}
