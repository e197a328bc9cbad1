/*
 * Shows a loan amortization table below a bar chart, with an AmortizationPanel3 form above both.
 * refreshReport reads amount, rate, term, country and first payment date from the form and parses
 * them. It gives them to the LoanAmortizationTableModel, recalculates, and then redraws the chart.
 * updateChart builds two time series from the model, draws them through ReportFiles into an
 * 800x300 image, shows that image in chartPanel and passes it back to the form. configureRenderer
 * and configureAxis are static helpers that set bar style, colors and a padded yearly date axis on
 * any XYPlot.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickMarkPosition;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.DateTickUnitType;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.ClusteredXYBarRenderer;
import org.jfree.data.time.TimePeriodAnchor;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * <code>LoanChartPanel</code> - Displays amortization chart
 *
 */
public class LoanChartPanel extends JPanel {
	private AmortizationPanel3 filterPanel;
	private LoanAmortizationTableModel reportTable;
	private ImagePanel3 chartPanel;

	/**
	 * Creates a new loan amortization panel
	 */
	public LoanChartPanel() {
		filterPanel = new AmortizationPanel3(this);
		reportTable = new LoanAmortizationTableModel();
		setLayout(new BorderLayout());
		// The model is calculated once with its starting parameters, before the user has entered
		// anything. This gives the table contents on first display.
		reportTable.calculate();
		chartPanel = new ImagePanel3();
		// The chart area starts at zero size, so only the table shows until updateChart gives it a
		// preferred height of 300 pixels.
		chartPanel.setSize(0, 0);
		chartPanel.setBackground(Color.WHITE);
		chartPanel.setPreferredSize(new Dimension(0, 0));
		JPanel mainPanel = new JPanel(new BorderLayout(0, 0));
		mainPanel.add(chartPanel, BorderLayout.NORTH);
		mainPanel.add(reportTable);
		mainPanel.setBackground(Color.red);
		add(filterPanel, BorderLayout.NORTH);
		add(mainPanel);
	}

	/**
	 * Refreshes the report
	 */
	protected void refreshReport() {
	        // Get the data for the table
		String amountString =  filterPanel.getMortgageAmount();
		String rateString = filterPanel.getInterestRate();
		String monthsString = filterPanel.getTerm();
	        String compounding = filterPanel.getCountry();
		Calendar cal = filterPanel.getFirstPaymentDate();

	        // parseDouble and parseInt throw NumberFormatException on empty or non-numeric text,
	        // and nothing here catches it. When that happens, neither setLoanParameters nor
	        // calculate runs, and the table and chart keep their previous contents.
	        double amount = Double.parseDouble(amountString);
	        double rate = Double.parseDouble(rateString);
	        int months = Integer.parseInt(monthsString);

	        // Set up the table properties and update the table
		reportTable.setLoanParameters(amount, rate, months, cal, compounding);
		reportTable.calculate();

	        // Update the report
	        updateChart();
	}

	/**
	 * @return the report table model
	 */
	protected TableModel getTableModel() {
	        return reportTable.installHeaderListener();
	}

	/**
	 * Draw the chart
	 *
	 */
	private void updateChart() {
	        final HashMap dataTable = reportTable.applyHeaderRenderer();
		// The strings passed here name the series, not the variable names. The series labelled
		// "Principal" is built from getYearlyInterest, and the one labelled "Loan" from the map
		// returned by applyHeaderRenderer.
		final TimeSeries balanceSeries = ReportFiles.createTimeSeries("Principal",
	                reportTable.getYearlyInterest());

		final TimeSeries principalSeries = ReportFiles.createTimeSeries("Loan", dataTable);

		// The order of addSeries sets the series indices: "Principal" is 0 and "Loan" is 1.
		// configureRenderer colors series by those indices.
		final TimeSeriesCollection dataset1 = new TimeSeriesCollection();
		dataset1.addSeries(balanceSeries);
		dataset1.addSeries(principalSeries);

		// MIDDLE places each period's x value at its midpoint, which lines the bars up with the
		// MIDDLE tick marks set in configureAxis.
		dataset1.setXPosition(TimePeriodAnchor.MIDDLE);
		int divisor = dataTable.size() / 30;
		if (divisor <= 0)
			divisor = 1;
		JFreeChart reportChart = ReportFiles.createChart(dataset1, "Date", "Amount");
		XYPlot xyPlot = ReportFiles.getXYPlot(reportChart);

		configureRenderer(xyPlot);
		configureAxis(xyPlot, dataset1);

		// The image is always rendered at 800x300, while the preferred width follows the panel's
		// current width. validate then re-lays out the panel so the chart row takes its new
		// height.
		chartPanel.setImage(reportChart.createBufferedImage(800, 300));
		chartPanel.setPreferredSize(new Dimension(getWidth(), 300));
		filterPanel.setChartImage(chartPanel.getImage());
		validate();
		repaint();
	}

	/**
	 * Pads the date axis by a year on each side and shows yearly ticks.
	 */
	protected static void configureAxis(XYPlot xyPlot, TimeSeriesCollection
			dataset1)
	{
	        // Throws ClassCastException unless the chart built by ReportFiles uses a DateAxis for
	        // its domain.
	        DateAxis da0 = (DateAxis )xyPlot.getDomainAxis();
	        da0.setTickMarkPosition(DateTickMarkPosition.MIDDLE);
	        Date minDate = da0.getMinimumDate();
	        Date maxDate = da0.getMaximumDate();
	        // Widens the axis by one year at each end. For example, data spanning 25 years is
	        // shown on a 27-year axis, so the first and last bars are not cut off at the edges.
	        da0.setMinimumDate(DateUtils.addToDate(minDate, Calendar.YEAR, -1));
	        da0.setMaximumDate(DateUtils.addToDate(maxDate, Calendar.YEAR, 1));
	        da0.setTickUnit(new DateTickUnit(DateTickUnitType.YEAR, 1, new SimpleDateFormat("yyyy")));
	        // setTickUnit switches automatic tick selection off. This call turns it back on when
	        // useAutoTickUnits returns true for the dataset, 2 and the unpadded dates, and then
	        // JFreeChart picks its own unit instead of yearly ticks.
	        da0.setAutoTickUnitSelection(ReportFiles.useAutoTickUnits(dataset1, 2, minDate, maxDate));
	}

	protected static void configureRenderer(XYPlot xyPlot) {
	        // A margin of 0.25 trims each bar by a quarter of its period width; for example, a
	        // month-wide period gets bars spanning 75% of it. false means bars are not centered on
	        // the period's start value.
	        ClusteredXYBarRenderer bra = new ClusteredXYBarRenderer(0.25, false);
	        xyPlot.setRenderer(bra);
	        bra.setDrawBarOutline(false);
	        // Index 0, the "Principal" series, is painted dark red, and index 1, "Loan", green.
	        // Reordering addSeries in updateChart swaps the colors.
	        bra.setSeriesPaint(0, ColorPalette.darkRed);
	        bra.setSeriesPaint(1, ColorPalette.green);
	}
}
