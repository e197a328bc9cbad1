/*
 * Static helpers for two jobs: turning month- or year-keyed amount maps into JFreeChart time
 * series and styled bar or pie charts, and loading JFreeReport templates from the reports
 * directory. Loaded templates are filled with a table model, string properties, the stored logo
 * and an optional chart image. A typical chart path is createCollection, fillMissingMonths,
 * createBarChart, styleXYPlot, a bar renderer and configureDateAxis, then toImage, whose image
 * buildReport can embed. The methods after findReportFile are alternative names, each delegating
 * to one earlier method.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickMarkPosition;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.DateTickUnitType;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.ClusteredXYBarRenderer;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimePeriodAnchor;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;
import org.jfree.data.time.Year;
import org.jfree.report.Band;
import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * This class provides utility methods for building JFreeChart charts and loading JFreeReport reports.
 */
public class ReportFiles
{
  // where report files are located
  public static final String REPORTS_DIR =
    LookAndFeels.isMac() ? FileUtils.appDirectory + File.separator + "reports" :
    LookAndFeels.getInstallDir() + File.separator + "reports";

  // reports directory path prefix (prefixed to all report names)
  public static final String REPORTS_PATH_PREFIX = REPORTS_DIR + File.separator;

  /**
   * Style the bars in the chart
   * @param plot
   * @param color
   */
  protected static void styleBars(XYPlot plot, Color color)
  {
    // The 0.25 margin trims a quarter off each bar's width; false is the renderer's
    // centerBarAtStartValue flag.
    ClusteredXYBarRenderer renderer = new ClusteredXYBarRenderer(0.25, false);
    plot.setRenderer(renderer);
    renderer.setDrawBarOutline(false);
    // Only series 0 is given the colour; any further series keep the renderer's default paints.
    renderer.setSeriesPaint(0, color);
  }

  /**
   * Applies the custom bar renderer to the plot.
   * @see ColoredXYBarRenderer
   */
  public static void applyBarRenderer(XYPlot plot)
  {
    // Installs the renderer with a 0.25 margin and sets no series colour here; colouring is left
    // to ColoredXYBarRenderer.
    ColoredXYBarRenderer ccr = new ColoredXYBarRenderer(0.25);
    plot.setRenderer(ccr);
    ccr.setDrawBarOutline(false);
  }

  /**
   * Configure the main XY plot
   * @param chart
   */
  public static XYPlot styleXYPlot(JFreeChart chart)
  {
    // The chart must carry an XY plot, since getXYPlot casts the plot to XYPlot.
    XYPlot plot = chart.getXYPlot();
    plot.setOutlinePaint(Color.white);
    plot.setOutlineVisible(false);
    plot.setBackgroundPaint(Color.white);
    plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
    plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    plot.setDomainCrosshairVisible(false);
    plot.setRangeCrosshairVisible(false);
    return plot;
  }

  /**
   * Returns true if this time series has enough data to warrant using any units other than
   * months on the axis
   */
  public static boolean hasManyItems(
    TimeSeriesCollection dataset, int seriesIndex, Date minDate, Date maxDate)
  {
    // Either test alone returns true: a span of more than 10 months between minDate and maxDate,
    // or more than 10 items in any series whose index is below seriesIndex. With seriesIndex 1
    // only series 0 is counted, and with 0 only the date span matters.
    if (DateUtils.monthsBetween(minDate, maxDate) > 10)
      return true;

    for (int i = 0; i < seriesIndex; i++)
    {
      if (dataset.getItemCount(i) > 10)
        return true;
    }

    return false;
  }

  /**
   * Configures units that are displayed on the dates axis
   */
  protected static void configureDateAxis(XYPlot plot, TimeSeriesCollection dataset,
    int seriesIndex)
  {
    DateAxis axis = (DateAxis)plot.getDomainAxis();
    // Starts with fixed one-month ticks, labelled with the month abbreviation and four-digit year
    // and placed mid-month.
    axis.setTickUnit(new DateTickUnit(DateTickUnitType.MONTH, 1, new SimpleDateFormat("MMM-yyyy")));
    axis.setTickMarkPosition(DateTickMarkPosition.MIDDLE);
    // Only series 0 is counted, because 1 is passed as the index; when hasManyItems is true,
    // automatic tick selection replaces the fixed monthly unit, otherwise the monthly ticks stay.
    boolean manyItems = hasManyItems(dataset, 1, axis.getMinimumDate(),
      axis.getMaximumDate());
    axis.setAutoTickUnitSelection(manyItems);
  }

  /**
   * Create timeseries chart
   */
  public static JFreeChart createBarChart(
    TimeSeriesCollection dataset, String xLabel, String yLabel)
  {
    // The arguments after the y label are the dataset, vertical bars, and no legend, tooltips or
    // URLs; true after xLabel makes the domain a date axis.
    JFreeChart chart =
      ChartFactory.createXYBarChart(
        null, // chart title
        xLabel,
        true,
        yLabel,
        dataset, PlotOrientation.VERTICAL, false, false, false);

    chart.setBackgroundPaint(Color.white);
    return chart;
  }

  public static TimeSeries createMonthlySeries(String name, HashMap series)
  {
    // Keys must be Month objects and values AmountHolder objects whose amount field is plotted;
    // keys with year 1800 are left out of the series.
    TimeSeries timeSeries = new TimeSeries(name, Month.class);
    for (Iterator i = series.keySet().iterator(); i.hasNext();)
    {
      Month month = (Month)i.next();
      if (month.getYearValue() != 1800)
        timeSeries.add(month, ((AmountHolder)series.get(month)).amount);
    }

    return timeSeries;
  }

  public static TimeSeries createYearlySeries(String name, HashMap series)
  {
    // Works like createMonthlySeries but with Year keys, again skipping year 1800.
    TimeSeries timeSeries = new TimeSeries(name, Year.class);
    for (Iterator i = series.keySet().iterator(); i.hasNext();)
    {
      Year year = (Year)i.next();
      if (year.getYear() != 1800)
        timeSeries.add(year, ((AmountHolder)series.get(year)).amount);
    }

    return timeSeries;
  }

  /**
   * Fills in month where no data was found. This is requried for the range list to be filled out
   * so that the bar chart has bars.
   */
  protected static void fillMissingMonths(TimeSeriesCollection dataset)
  {
    // Every series must hold Month periods, since each item's period is cast to Month.
    List series = dataset.getSeries();
    for (int i = 0; i < series.size(); i++)
    {
      TimeSeries timeSeries = (TimeSeries)series.get(i);
      List items = timeSeries.getItems();

      ArrayList toInsert = new ArrayList();
      int nextMonth = -1;
      int nextYear = -1;

      // Items come in period order, so walking them with a next-expected month finds gaps: for
      // items in January and April of one year, the loop collects zero-valued February and March
      // items.
      for (Iterator j = items.iterator(); j.hasNext();)
      {
        TimeSeriesDataItem item = (TimeSeriesDataItem)j.next();
        int itemMonth = ((Month)item.getPeriod()).getMonth();
        int itemYear = ((Month)item.getPeriod()).getYearValue();

        // The first item only seeds the expected month; nothing can be missing before it.
        if (nextMonth == -1 || nextYear == -1)
        {
          nextMonth = itemMonth;
          nextYear = itemYear;
          continue;
        }

        // roll over to next month
        nextMonth++;
        if (nextMonth > 12)
        {
          nextMonth = 1;
          nextYear++;
        }

        // Advances month by month, wrapping December to January of the next year, until it reaches
        // the current item. This leaves nextMonth and nextYear equal to that item for the next
        // pass.
        while (nextMonth != itemMonth || nextYear != itemYear)
        {
          // Months already in the series are not queued, since adding an existing period to a
          // TimeSeries throws.
          if (timeSeries.getDataItem(new Month(nextMonth, nextYear)) == null)
            toInsert.add(new TimeSeriesDataItem(new Month(nextMonth, nextYear), 0));

          nextMonth++;
          if (nextMonth > 12)
          {
            nextMonth = 1;
            nextYear++;
          }
        }
      }

      // add missing items to the dataset, JFreeChart doens't allow concurent modifications
      // during loop
      for (Iterator j = toInsert.iterator(); j.hasNext();)
      {
        TimeSeriesDataItem item = (TimeSeriesDataItem)j.next();
        timeSeries.add(item);
      }
    }
  }

  protected static TimeSeriesCollection createCollection(HashMap map, String seriesName)
  {
    TimeSeries series = createMonthlySeries(seriesName, map);
    TimeSeriesCollection dataset = new TimeSeriesCollection();
    dataset.addSeries(series);
    // MIDDLE places each value at the centre of its month, matching the mid-month tick marks set
    // in configureDateAxis.
    dataset.setXPosition(TimePeriodAnchor.MIDDLE);
    return dataset;
  }

  public static JFreeChart createPieChart(String title, DefaultPieDataset data)
  {
    return createPieChart(data, false, false, false, title);
  }

  public static JFreeChart createPieChart(DefaultPieDataset data, boolean legend, boolean tooltips,
    boolean urls, String title)
  {
    JFreeChart chart = ChartFactory.createPieChart(title, data, legend, tooltips, urls);

    chart.setBackgroundPaint(Color.white);
    chart.setBorderVisible(false);
    PiePlot plot = (PiePlot)chart.getPlot();

    plot.setOutlinePaint(Color.white);
    plot.setOutlineVisible(false);
    // Pulls the section keyed "Two" out by 20% of the radius; datasets without that key are drawn
    // with no section pulled out.
    plot.setExplodePercent("Two", .2);
    // {0} is the section key and {2} its percentage, so a label reads like Rent (25%).
    StandardPieSectionLabelGenerator generator =
      new StandardPieSectionLabelGenerator("{0} ({2})");

    plot.setLabelGenerator(generator);
    plot.setSimpleLabels(true);
    plot.setBackgroundPaint(Color.white);
    return chart;
  }

  /**
   * Renders the chart to a BufferedImage.
   */
  public static BufferedImage toImage(JFreeChart chart)
  {
    // The image is always 800 by 300 pixels, whatever the chart holds.
    return chart.createBufferedImage(800, 300);
  }

  public static JFreeReport loadReport(File reportFile)
    throws SaveException
  {
    JFreeReport report = null;

    // load the report
    ReportGenerator reportGenerator = ReportGenerator.getInstance();
    try
    {
      // Any parse failure, including a missing or malformed template, is logged and rethrown as
      // SaveException with the cause attached.
      report = reportGenerator.parseReport(reportFile);
    }
    catch (Exception ex)
    {
      Logger.logException(ex);
      throw new SaveException("0906031027pm", ex);
    }

    return report;
  }

  public static JFreeReport buildReport(
    File reportFile, TableModel dataModel, Hashtable params, boolean addComments,
    boolean useTableComments, BufferedImage chart)
    throws SaveException
  {
    JFreeReport report = loadReport(reportFile);
    // The data factory and the query share the name "default", so the report's rows come from
    // dataModel.
    report.setDataFactory(new TableDataFactory("default", dataModel));
    report.setQuery("default");

    // With comments off, the three comment elements are hidden in one of two places: element 1 of
    // the report header, which must be a Band, when useTableComments is false, or the report
    // footer when it is true. With comments on, both places stay as the template defines them.
    if (!addComments)
    {
      if (!useTableComments)
      {
        Band h = (Band)report.getReportHeader().getElement(1);
        h.getElement("commentsLabel").setVisible(false);
        h.getElement("commentsColon").setVisible(false);
        h.getElement("commentsValue").setVisible(false);
      }
      else
      {
        report.getReportFooter().getElement("commentsLabel").setVisible(false);
        report.getReportFooter().getElement("commentsColon").setVisible(false);
        report.getReportFooter().getElement("commentsValue").setVisible(false);
      }
    }

    // add the staticly defined properties, specific to each report.
    if (params != null)
    {
      // Every key and value must be a String because of the casts. Params are set before the logo,
      // so a param named reportLogo is replaced by applyLogo.
      Enumeration paramNames = params.keys();
      while (paramNames.hasMoreElements())
      {
        String paramName = (String)paramNames.nextElement();
        String paramValue = (String)params.get(paramName);
        report.setProperty(paramName, paramValue);
      }
    }

    applyLogo(report);

    // The chart image becomes the reportGraph property only when one is given.
    if (chart != null)
      applyGraph(report, chart);

    return report;
  }

  public static void applyLogo(JFreeReport report)
  {
    // apply common properties to the report
    report.setProperty("reportLogo", loadLogo());
  }

  public static BufferedImage loadLogo()
  {
    try
    {
      // The preference holds an image id; -1 means no logo and returns null, which applyLogo then
      // stores as the reportLogo property.
      int logoId = Integer.parseInt(PreferenceDao.getPreference("reportLogo"));
      if (logoId == -1)
        return null;

      Photo holder = ImageDao.loadImage(logoId);
      BufferedImage logo = holder.loadFullImage();

      return logo;
    }
    catch (NamedValue ex)
    {
      // use default
      Logger.logException(ex);
      // A NamedValue or IllegalArgumentException gives the placeholder from
      // ImageUtil.invalidImage; any other failure is reported to the user and gives null.
      return ImageUtil.invalidImage();
    }
    catch (IllegalArgumentException ex)
    {
      // e.g. the stored logo id is not a number
      Logger.logException(ex);
      return ImageUtil.invalidImage();
    }
    catch (Exception ex)
    {
      Logger.logException(ex);
      ErrorReporter.reportExceptionWithMessage("0205090127am", ex);
    }

    return null;
  }

  public static void applyGraph(JFreeReport report, BufferedImage graph)
  {
    report.setProperty("reportGraph", graph);
  }

  /**
   * Returns the report template file with the given name, or null if it doesn't exist.
   */
  public static File findReportFile(String reportFilename)
  {
    // The absolute path is logged on every lookup, found or not.
    Logger.log(new File(REPORTS_PATH_PREFIX + reportFilename).getAbsoluteFile());
    File reportFile = new File(REPORTS_PATH_PREFIX + reportFilename);
    // A missing path or a directory shows an error dialog naming the template and returns null, so
    // callers get null rather than an exception.
    if (reportFile == null || !reportFile.exists() || reportFile.isDirectory())
    {
      Logger.log("Error: " + reportFile + " doesn't exist");
      ErrorReporter.showErrorDialog(
        "Error code 0726090407pm: Cannot find report template " + reportFilename, false);
      return null;
    }

    return reportFile;
  }

  // The names below are the ones the report panels and charts call.

  public static File getFile(String reportFilename)
  {
    // From here on each method adds nothing of its own and passes its arguments to one earlier
    // method, so changing that method changes every caller of these names.
    return findReportFile(reportFilename);
  }

  public static File getReportFile(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File locate(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File resolve(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File resolvePath(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File getTemplateFile(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File getTemplate(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static File load(String reportFilename)
  {
    return findReportFile(reportFilename);
  }

  public static void applyDefaults(JFreeReport report)
  {
    // This and each apply, configure, customize, prepare and setup variant below only set the
    // reportLogo property.
    applyLogo(report);
  }

  public static void apply(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void applyCommonProperties(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void applyLayout(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void applyReportSettings(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void applyStandardProperties(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void configure(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void configureReport(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void customize(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void prepare(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void prepareReport(JFreeReport report)
  {
    applyLogo(report);
  }

  public static void setup(JFreeReport report)
  {
    applyLogo(report);
  }

  public static BufferedImage getLogo()
  {
    return loadLogo();
  }

  public static JFreeReport createReport(
    File reportFile, TableModel dataModel, Hashtable params, boolean addComments,
    boolean useTableComments, BufferedImage chart)
    throws SaveException
  {
    return buildReport(reportFile, dataModel, params, addComments, useTableComments, chart);
  }

  public static JFreeChart createChart(TimeSeriesCollection dataset, String xLabel, String yLabel)
  {
    return createBarChart(dataset, xLabel, yLabel);
  }

  public static JFreeChart createTimeChart(TimeSeriesCollection dataset, String xLabel, String yLabel)
  {
    return createBarChart(dataset, xLabel, yLabel);
  }

  public static TimeSeries createTimeSeries(String name, HashMap series)
  {
    // This name builds a Year-keyed series, unlike toTimeSeries below, which builds a Month-keyed
    // one.
    return createYearlySeries(name, series);
  }

  public static TimeSeries toTimeSeries(String name, HashMap series)
  {
    return createMonthlySeries(name, series);
  }

  public static XYPlot getXYPlot(JFreeChart chart)
  {
    return styleXYPlot(chart);
  }

  public static XYPlot getPlot(JFreeChart chart)
  {
    return styleXYPlot(chart);
  }

  public static boolean useAutoTickUnits(
    TimeSeriesCollection dataset, int seriesIndex, Date minDate, Date maxDate)
  {
    return hasManyItems(dataset, seriesIndex, minDate, maxDate);
  }

  public static void applyDefaultColors(XYPlot plot)
  {
    // applyDefaultColors installs ColoredXYBarRenderer, while applySeriesColor installs a
    // ClusteredXYBarRenderer painted in the given colour.
    applyBarRenderer(plot);
  }

  public static void applySeriesColor(XYPlot plot, Color color)
  {
    styleBars(plot, color);
  }

  public static void configureAxes(XYPlot plot, TimeSeriesCollection dataset, int seriesIndex)
  {
    configureDateAxis(plot, dataset, seriesIndex);
  }

  public static void prepareCollection(TimeSeriesCollection dataset)
  {
    fillMissingMonths(dataset);
  }

  public static TimeSeriesCollection toSeriesCollection(HashMap map, String seriesName)
  {
    return createCollection(map, seriesName);
  }
}
