/*
 * Builds a date-ranged cashflow report on a form holding optional option rows, start and end date
 * pickers and, when charting is on, a chart-type combo. createTableModel queries account entries
 * between the two dates and keeps them as items. It then turns them into a report table model and
 * sorts it. createReport loads the report definition and feeds it that stored model and the
 * formatted dates, so createTableModel must run before it. The bar chart image is drawn from the
 * items fetched by the latest load.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;

public class CashflowChartReport extends ReportPanel2
{
	public static String title = "Cashflow";
	private ReportTableModel reportModel;
	private JPanel panel12;
	private final DataTableModel emptyModel = new DataTableModel(new String[0][]);
	private MonthRowComparator sorter = new MonthRowComparator();
	private HighlightCellRenderer cellRenderer13 = new HighlightCellRenderer();
	protected DatePickerField startDateField;
	protected DatePickerField endDateField;

	private Vector items;

	public CashflowChartReport(
		RefreshListener listener,
		DocumentChangeListener3 listener2, ReportPanel panel)
	{
		super(listener, listener2,panel);
		FormPanelBuilder x = new FormPanelBuilder(0);

		// The option rows appear only when createFirstOption returns a component. If there is no
		// second option, nextLine ends the row. Here both hooks return null, so no option row is
		// added unless a subclass overrides them.
		JComponent box2 = createFirstOption();
		if (box2 != null)
		{
			x.addNarrowRow(getFirstLabel(), box2);
			JComponent box = createSecondOption();
			if (box != null)
			{
				x.addNarrowRow(getSecondLabel(), box);
			}
			else
			{
				x.nextLine();
			}
		}

		startDateField = new DatePickerField();
		endDateField = new DatePickerField();

		// Edits in either date field are reported to listener2.
		startDateField.getDocument().addDocumentListener(listener2);
		endDateField.getDocument().addDocumentListener(listener2);

		x.addSpannedRow("Start Date", startDateField);
		x.addSpannedRow("End Date", endDateField);
		// isTableReport returns isChartEnabled, which is true here. So the chart-type combo is
		// added unless a subclass overrides either method.
		if (isTableReport())
		{
			x.nextLine();
			x.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
		}
		panel12 = x.getBuilder().getPanel();
	}

	public boolean isTableReport()
	{
		return isChartEnabled();
	}

	public boolean isChartEnabled()
	{
		return true;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public String getFirstLabel()
	{
		return "";
	}

	public String getSecondLabel()
	{
		return "";
	}

	public JComponent createSecondOption()
	{
		return null;
	}

	public JComponent createFirstOption()
	{
		return null;
	}

	protected ReportTableModel loadReportData()
		throws ReportException2
	{
		// The fetched entries are kept in items so createBarChartImage can chart the same rows
		// later.
		setItems(
			AccountEntryQuery.findInRange(
				startDateField.getDate(),
				endDateField.getDate()));

		return (ReportTableModel) ReportTableFactory2.createTable( getItems());
	}

	protected String getReportFileName()
	{
		return "Cashflow.xml";
	}

	public String getReportName()
	{
		return title;
	}

	protected void customizeReport(JFreeReport r)
	{
		// hook for subclasses
	}

	public JFreeReport createReport()
	{
		JFreeReport r =
			ReportFiles.loadReport(
				ReportFiles.resolvePath(getReportFileName()));

		// The model is registered under the query name "default", which setQuery then selects; the
		// two names must match.
		r.setDataFactory(
			new TableDataFactory("default", withoutLastRow(reportModel)));
		r.setQuery("default");
		r.setProperty("report.startDate", startDateField.formatDate());
		r.setProperty("report.endDate", endDateField.formatDate());
		customizeReport(r);

		if (isTableReport())
		{
			applyGraphProperty(r);
		}
		ReportFiles.prepare(r);
		applyTitleProperty(r);
		return r;
	}

	public TableCellRenderer getCellRenderer()
	{
		return cellRenderer13;
	}

	public TableModel createTableModel() throws ReportException2
	{
		// The wait cursor covers the query and the sort, and is reset once the model is sorted.
		panel12.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		reportModel = loadReportData();
		updateNoRows(reportModel);
		// The chain getComparator, graphTypeKey, getRowComparator ends at the MonthRowComparator
		// by default. Overriding any one of the three changes the row order.
		reportModel.sortBy(getComparator());
		panel12.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return reportModel;
	}

	protected Comparator getComparator()
	{
		return graphTypeKey();
	}

	// The row order, under the names the subclasses override.
	protected Comparator graphTypeKey()
	{
		return getRowComparator();
	}

	protected Comparator getRowComparator()
	{
		return sorter;
	}

	public TableModel createEmptyModel()
	{
		return emptyModel;
	}

	public void configureTable(JTable table)
	{
		// Only the first three columns get a fixed width, 75 each.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 75);
	}

	public JPanel getPanel2()
	{
		return panel12;
	}

	public void onRefresh()
	{
		// The chart type is refreshed only for table reports.
		if (isTableReport())
		{
			refreshGraphType();
		}
	}

	public String defaultGraphType()
	{
		return "Bar Chart";
	}

	public BufferedImage createBarChartImage()
	{
		return ChartReports.createCrosshairChart(getItems());
	}

	public String[] graphTypeOptions()
	{
		return new String[] { "None", "Bar Chart" };
	}
}
