package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.accountdata.Category;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.DateTickUnit;
import org.jfree.chart.axis.DateTickUnitType;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.ClusteredXYBarRenderer;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Month;
import org.jfree.data.time.TimePeriodAnchor;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Creates charts using JFreeChart.
 */
public class ChartReports extends ReportFiles
{
    /**
     * Turns off shadow and 3D effects in all of the bar charts.
     */
    static
    {
        // These are static defaults, so they change every ClusteredXYBarRenderer created
        // afterwards in the process, not just the ones built here; they must run before any bar
        // chart is made.
        ClusteredXYBarRenderer.setDefaultShadowsVisible(false);
        ClusteredXYBarRenderer.setDefaultBarPainter(new StandardXYBarPainter());
    }
    
    /**
     * Separates the revenue vs. expense by month.
     * 
     * @param vector the payment entries
     * @return an array containing two HashMaps, expenses first and revenues second
     */
    public static HashMap[] splitByMonth(final Vector vector,final boolean bdDueDate,final boolean useNames)
    {
        // Keys are Month objects, which compare equal for the same month and year, so every entry
        // in one calendar month lands in one AmountHolder.
        final HashMap expense      = new HashMap(); //Month to AmountHolder
        final HashMap revenue      = new HashMap();//Month to AmountHolder
        
        Month  month              = null;
        
        for (Iterator iter = vector.iterator(); iter.hasNext();) 
        {
            final PaymentEntry paymentEntry = (PaymentEntry) iter.next();
            // The month comes from the due date in due-date mode and from the paid date otherwise.
            month = new Month(selectDate(paymentEntry,bdDueDate));
            
            // Entries whose category is not revenue all count as expense, and both maps add
            // amounts as positive values here.
            if (paymentEntry.getCategory().isRevenue())
                accumulate(revenue,month,paymentEntry,
                false,bdDueDate,useNames);
            else
            accumulate(expense,month,paymentEntry,
                            false,bdDueDate,useNames);
        }
        
        // Index 0 is expense and index 1 is revenue; callers depend on this order.
        return new HashMap[]{expense,revenue};
    }
    
    /**
     * Totals by month for accounting entries.
     * @param vector the payment entries
     * @param useExpenseAsNegativeAmount true to subtract expense amounts
     * @param bdDueDate true to use the due date
     * @param useNames true to use the percentage amounts
     * @return Month to AmountHolder
     */
    public static HashMap totalsByMonth(final Vector vector,
            final boolean useExpenseAsNegativeAmount,final boolean bdDueDate,
            final boolean useNames)
    {
        // One map for all entries; with useExpenseAsNegativeAmount set, each month holds revenue
        // minus expenses, e.g. 500 expense and 800 revenue give 300.
        final HashMap revenue      = new HashMap();//Month to AmountHolder
        
        Month  month              = null;
        PaymentEntry paymentEntry     = null;
        
        for (Iterator iter = vector.iterator(); iter.hasNext();) 
        {
            paymentEntry = (PaymentEntry) iter.next();
            // Uses the same date choice as the amount choice below, so a due-date chart buckets by
            // due month and sums the due amounts.
            month = new Month(selectDate(paymentEntry,bdDueDate));
            
            accumulate(revenue,month,paymentEntry,
                            useExpenseAsNegativeAmount,
                            bdDueDate,useNames);

        }
        
        return revenue;
    }
    
    /**
     *  Returns the accounting entry date paid - or due date.
     *  @param entry the entry to fetch the date
     *  @param bdDueDate true - to get the due date
     *  @return the paid or due date
     */
    private static Date selectDate(final PaymentEntry entry,final boolean bdDueDate)
    {
        return bdDueDate ? entry.getDueDate() : entry.getDatePaid();
    }
    
    /**
     * Creates the month's holder on first use, so the map only has months that have at least one
     * entry; empty months are absent rather than zero.
     */
    private static void accumulate(final HashMap revenue,
            final Month month, final PaymentEntry paymentEntry,
            final boolean useExpenseAsNegativeAmount,
            final boolean bdDueDate, final boolean useNames)
    {
        AmountHolder aod = (AmountHolder)revenue.get(month);
        if (null==aod)
        {
            aod = new AmountHolder();
            revenue.put(month,aod);
        }
        
        // An expense is subtracted only when the flag is set and the category is not revenue; every
        // other entry is added.
        if (useExpenseAsNegativeAmount&&!paymentEntry.getCategory().isRevenue())
            aod.amount = aod.amount - 
                MoneyFormat.parseAmount(selectName(paymentEntry,bdDueDate,useNames));
        else aod.amount = aod.amount + 
                MoneyFormat.parseAmount(selectName(paymentEntry,bdDueDate,useNames));
    }
    
    /**
     * Returns the formatted amount of the entry.
     * @param paymentEntry the entry
     * @param bdDueDate true to use the amount due
     * @param useNames true to use the percentage amounts
     * @return the formatted amount
     */
    private static String selectName(final PaymentEntry paymentEntry,
            final boolean bdDueDate, 
            final boolean useNames)
    {
        // The two flags pick one of four columns: due-date mode reads the due amount or its
        // percentage, otherwise the paid amount or its percentage.
        if (bdDueDate)
            return useNames ? paymentEntry.getPercentageOfDue() : paymentEntry.getAmountDueFormatted();

        return useNames ? paymentEntry.getPercentageAmount() : paymentEntry.getAmountPaidFormatted();

    }
    
    /**
     * Builds the revenue and expense series collection.
     * @param vector the payment entries
     * @param comboSelection 0 to anchor at the middle of the month, 1 at the start
     * @param bdDueDate true to use the due date
     * @param useNames true to use the percentage amounts
     * @return the collection
     */
    private static TimeSeriesCollection buildSeriesCollection(
            final Vector vector,final int comboSelection,
            final boolean bdDueDate, final boolean useNames)
    {
        // The map array is expense first, revenue second, so index 1 is revenue.
        final HashMap[] maps = splitByMonth(vector,bdDueDate,useNames);
        final HashMap  rev = maps[1];
        final HashMap  exp = maps[0];
        
        final TimeSeries s3 = toTimeSeries("Revenues",rev);
        final TimeSeries s1 = toTimeSeries("Expenses",exp);
        final TimeSeriesCollection dataset = new TimeSeriesCollection();
        // Revenue is added first and so becomes series 0; the renderers colour series 0 dark red
        // and series 1 green.
        dataset.addSeries(s3);
        dataset.addSeries(s1);
        
        // Any selection other than 0 or 1 leaves the collection's default x position.
        if (comboSelection==0)
            dataset.setXPosition(TimePeriodAnchor.MIDDLE);
        else if (comboSelection==1)
            dataset.setXPosition(TimePeriodAnchor.START);
        
        return dataset;
    }
    
    /**
     * Creates the image for the ReportTablePanel.
     * @param dataVector the payment entries
     * @param index the color index, see colorFor
     * @return the image
     */
    public static BufferedImage createMonthlyChart(Vector dataVector,int index,boolean bdDueDate,boolean useNames)
    {
        // Index 0 draws dark red, any other value green.
        return createEntriesChart(dataVector, colorFor(index),bdDueDate,useNames);
    }
    
	/**
	 * Creates a chart with only a single series.
	 * 
	 * @param dataVector the payment entries
	 * @param c1 the color of the series
	 * @return the image
	 */
    public static BufferedImage createEntriesChart(final Vector dataVector,
    		final Color c1,final boolean bdDueDate,final boolean useNames)
    {
        // No revenue negation here, so revenue and expense entries are summed together into one
        // series.
        final TimeSeriesCollection dataset =
            toSeriesCollection(totalsByMonth(dataVector,false,bdDueDate,useNames),"Entries");
        
        final JFreeChart chart0 = createTimeChart(dataset,"Date","Amount");
        final XYPlot	plot	= getPlot(chart0);
        applySeriesColor(plot, c1);
        // The last argument is the number of series in the dataset.
        configureAxes(plot,dataset,1);
        
        BufferedImage bfm = chart0.createBufferedImage(800,300);
        return bfm;
    }
    
    /**
     * Creates a crosshair chart for the Viewer panel.
     * 
     * @param ledgerVector the payment entries
     * @return the image
     */
    public static BufferedImage createCrosshairChart(Vector ledgerVector)
    {
        // The crosshair chart always uses paid dates and paid amounts.
        final boolean bdDueDate=false;
        final boolean useNames=false;
        TimeSeriesCollection dataset = 
            toSeriesCollection(totalsByMonth(ledgerVector,true,bdDueDate,useNames),"Entries");
        
        JFreeChart tsChart = createTimeChart(dataset,"Date","Amount");
        XYPlot	plot	= getPlot(tsChart);
        setCrosshair(plot);
        applyDefaultColors(plot);
        configureAxes(plot,dataset,1);
        
        
        return tsChart.createBufferedImage(800,300);
    }
    
    /**
     * Sets the cross hair chart for the overview panel.
     * @param plot the plot
     */
    private static void setCrosshair(XYPlot plot)
    {
        // Only the horizontal value crosshair is turned on; the date crosshair is left as is.
        plot.setRangeCrosshairVisible(true);
        plot.setRangeCrosshairPaint(Color.BLACK);
        Stroke stroke = new BasicStroke(1f);
        plot.setRangeCrosshairStroke(stroke);  
    }
    
    /**
     * Creates a clustered xy bar chart.
     * 
     * @param dataVector the payment entries
     * @return the image
     */
    public static BufferedImage createBarChart(final Vector dataVector,
    		boolean bdDueDate,boolean useNames)
    {
       
        // Selection 0 puts each bar at the middle of its month so clustered bars sit within the
        // month.
        final TimeSeriesCollection dataset = 
                buildSeriesCollection(dataVector,0,bdDueDate,useNames);
       
        
        final JFreeChart tsChart = createTimeChart(dataset, "Date", "Amount");
        final XYPlot plot = getPlot(tsChart);
        styleBars(plot);
        configureAxes(plot,dataset,2);
        
        return tsChart.createBufferedImage(800,300);
    }
    
    /**
     * Styles the bars of the given xy plot.
     * @param plot the plot
     */
    protected static void styleBars(XYPlot plot)
    {
        // 0.25 is the bar margin; false keeps the bars uncentred around the x value as the
        // renderer defines it.
        ClusteredXYBarRenderer renderer = new ClusteredXYBarRenderer(.25,false);

        plot.setRenderer(renderer);
        renderer.setDrawBarOutline(false);
        
        // Matches the series order of buildSeriesCollection: revenue dark red, expense green.
        renderer.setSeriesPaint(0,ColorPalette.darkRed);
        renderer.setSeriesPaint(1,ColorPalette.green);
    }
    
    /**
     * Creates a accounting ledger line chart.
     * 
     * @param dataVector the payment entries
     * @return the image
     */
    public static BufferedImage createLineChart(final Vector dataVector,
    		final boolean bdDueDate, final boolean useNames)
    {
        // Selection 1 puts each point at the start of its month, matching the month ticks below.
        final TimeSeriesCollection dataset = buildSeriesCollection(
        		dataVector,1,bdDueDate,useNames);
        
        prepareCollection(dataset);
        
        JFreeChart tsChart = ChartFactory.createTimeSeriesChart(
        		null,"Date","Amount",dataset, false, false, false);

        tsChart.setBackgroundPaint(Color.white);
        
        XYPlot	plot	= getPlot(tsChart);

        XYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.SHAPES_AND_LINES , new StandardXYToolTipGenerator());
        Stroke stroke = new BasicStroke(3.0f);

        // Set the line width to 3
        renderer.setBaseStroke(stroke);
        renderer.setSeriesPaint(0,ColorPalette.darkRed);
        renderer.setSeriesPaint(1,ColorPalette.green);

        plot.setRenderer(renderer);

        DateAxis dateAxis = (DateAxis)plot.getDomainAxis();
        // Widening the axis by 15 days on each side keeps the first and last points off the plot
        // edges; this reads the range the axis already computed, so it must come after the dataset
        // is set.
        dateAxis.setMinimumDate( DateUtils.addToDate(dateAxis.getMinimumDate(),Calendar.DATE,-15));
        dateAxis.setMaximumDate( DateUtils.addToDate(dateAxis.getMaximumDate(),Calendar.DATE, 15));

        // A fixed one-month tick is set first; the next call decides whether automatic tick
        // selection overrides it for this span.
        dateAxis.setTickUnit(new DateTickUnit(
                DateTickUnitType.MONTH,1, new SimpleDateFormat("MMM-yyyy")) );
        dateAxis.setAutoTickUnitSelection(
        		useAutoTickUnits(dataset,2, dateAxis.getMinimumDate(), dateAxis.getMaximumDate()));
        
        NumberAxis na = (NumberAxis) plot.getRangeAxis();
        // The value axis always includes zero so monthly totals are not drawn against a cut
        // baseline.
        na.setAutoRangeIncludesZero(true);

        BufferedImage bfm = tsChart.createBufferedImage(800,300);
        return bfm;
    }
    
    /**
     * Creates a expense line chart for the print panel.
     * 
     * @param dataVector the payment entries
     * @param color2 the color of the series
     * @return the image
     */
    public static BufferedImage createExpenseLineChart(
    		final Vector dataVector,final Color color2,
    		final boolean bdDueDate,final boolean useNames)
    {
        // Despite the name, all entries are totalled; revenue is added as a positive amount just
        // like expense.
        final HashMap exp = totalsByMonth(dataVector,false,bdDueDate,useNames);
        final TimeSeries expTS = toTimeSeries("Expenses",exp);
        
        final TimeSeriesCollection dataset = new TimeSeriesCollection(expTS);
        dataset.setXPosition(TimePeriodAnchor.START);

        prepareCollection(dataset);
        
        final JFreeChart tsChart = ChartFactory.createTimeSeriesChart(
        		null, "Date", "Amount",	dataset, false, false, false);
        tsChart.setBackgroundPaint(Color.white);
        
        final XYPlot plot = getPlot(tsChart);
        
        XYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.SHAPES_AND_LINES , new StandardXYToolTipGenerator());
        Stroke stroke = new BasicStroke(3.0f);
        
        // Set the line width to 3
        renderer.setBaseStroke(stroke);
        renderer.setSeriesPaint(0,color2);
        plot.setRenderer(renderer);
       
        DateAxis dateAxis = (DateAxis)plot.getDomainAxis();
        
        dateAxis.setTickUnit(new DateTickUnit(
                DateTickUnitType.MONTH,1, new SimpleDateFormat("MMM-yyyy")) );
        // Unlike the two-series line chart, the tick unit is set before the widening; the order
        // does not change the resulting range.
        dateAxis.setMinimumDate( DateUtils.addToDate(dateAxis.getMinimumDate(),Calendar.DATE,-15));
        dateAxis.setMaximumDate( DateUtils.addToDate(dateAxis.getMaximumDate(),Calendar.DATE, 15));
              dateAxis.setAutoTickUnitSelection(useAutoTickUnits(dataset,1, dateAxis.getMinimumDate(), dateAxis.getMaximumDate()));
        
        NumberAxis na = (NumberAxis) plot.getRangeAxis();
        na.setAutoRangeIncludesZero(true);
        
        BufferedImage bfm = tsChart.createBufferedImage(800,300);
        return bfm;
    }
    
    /**
     * Creates a side by side pie chart, joining two pie charts together
     * for the pie graph.
     * 
     * @param title1 the title of the first pie graph
     * @param data1 the PieDataset, the revenue dataset
     * @param title2 the title of the second pie graph
     * @param data2 the PieDataset, the expense dataset
     * @return the image for the side by side pie graph
     */
    public static BufferedImage createSideBySidePie(String title1,DefaultPieDataset data1,String title2 ,DefaultPieDataset data2)
    {
        final JFreeChart chart1 = createPieChart(title1,data1);
        final JFreeChart chart2 = createPieChart(title2,data2);
        
        // Each half is 400 wide, so the joined image matches the 800 width of the other charts.
        final BufferedImage img =
                ImageUtil.sideBySide(chart1.createBufferedImage(400,300),
                        chart2.createBufferedImage(400,300));
        
        return img;                
    }
    
    /**
     * Creates the category pie chart.
     * 
     * @param dataVector the vector
     * @param title the title of the pie chart
     * @param bdDueDate true to use the due date
     * @param usePercentage true to use the percentage amounts
     * @return the pie chart image
     */
    public static BufferedImage createCategoryPie(Vector dataVector,
    		String title,boolean bdDueDate,boolean usePercentage)
    {
        LedgerValueAccessor acess = new LedgerValueAccessor();
        HashMap map = 
            acess.totalsByCategory(dataVector, usePercentage,bdDueDate);
        
        DefaultPieDataset data = new DefaultPieDataset();
        
        Category  ci = null;
        Double    d1 = 0d;
        
        // A pie keeps one slice per key, so two categories with the same name collapse into one
        // slice with the later value.
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (Category) iter.next();
            d1 = (Double)map.get(ci);
            data.setValue(ci.getName(), d1.doubleValue());
        }
        
        final BufferedImage img = 
                createPieChart(title, data).createBufferedImage(800,300);
        return img;
    }
    
    /**
     * Creates a building revenue vs. expense pie chart.
     * @param dataVector the data
     * @param bdDueDate true to use the due date of the column
     * @param usePercentage true to use the percentage column
     * @return the image
     */
    public static BufferedImage createBuildingPairPie(final Vector dataVector,
    		final boolean bdDueDate,final boolean usePercentage)
    {
        // Arguments are passed in the order usePercentage, bdDueDate, while groupByBuilding names
        // them bdDueDate, useNames; the values go on to the accumulator in that order.
        final HashMap map = groupByBuilding(dataVector,usePercentage,bdDueDate);
        
        final DefaultPieDataset revenue = new DefaultPieDataset();
        final DefaultPieDataset expense = new DefaultPieDataset();
        
        Building  ci = null;
        TotalsAccumulator    d1 = null;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (Building) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            
            // Special total feeds the revenue pie and regular total the expense pie.
            revenue.setValue(ci.describe(), d1.getSpecialTotal());
            expense.setValue(ci.describe(), d1.getRegularTotal());
        }
        
        return createSideBySidePie("Revenues", revenue, "Expenses", expense);
    }
    
    /**
     * Creates a Building pie chart.
     * @param dataVector the dataVector
     * @param title the title
     * @param comboSelection 0 for the expense totals, otherwise the revenue totals
     * @param bdDueDate true to use the due date
     * @return an image
     */
    public static BufferedImage createBuildingPie(Vector dataVector,
    		String title,int comboSelection,boolean bdDueDate)
    {
        // Arguments are passed as bdDueDate then false, in the positions groupByBuilding names
        // bdDueDate and useNames.
        final HashMap map = groupByBuilding(dataVector, bdDueDate, false);
        
        final DefaultPieDataset data = new DefaultPieDataset();
        
        Building  ci = null;
        TotalsAccumulator    d1 = null;
        double    d2 = 0;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (Building) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            d2 = d1.getSpecialTotal();
            
            // Selection 0 picks the regular total; any other value keeps the special total.
            if (comboSelection==0) d2 = d1.getRegularTotal();
            
            data.setValue(ci.describe(), d2);
        }
        
        
        JFreeChart chart1 = createPieChart(title,data);
        final BufferedImage img = toImage(chart1);
        return img;
    }
    
    /**
     * Creates a tenant revenue vs. expenses pie chart.
     * 
     * @param dataVector the data
     * @param bdDueDate true to use the due date
     * @return the image
     */
    public static BufferedImage createTenantPairPie(Vector dataVector,final boolean bdDueDate)
    {
        final HashMap map = groupByTenant(dataVector,bdDueDate);
        
        final DefaultPieDataset revenue = new DefaultPieDataset();
        final DefaultPieDataset expense = new DefaultPieDataset();
        
        Tenant             ci = null;
        TotalsAccumulator  d1 = null;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (Tenant) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            
            // Tenants with the same full name share one slice, and the later value replaces the
            // earlier.
            revenue.setValue(ci.getFullName(), d1.getSpecialTotal());
            expense.setValue(ci.getFullName(), d1.getRegularTotal());
        }
        
        return createSideBySidePie("Revenues", revenue, "Expenses", expense);
    }
    
    /**
     * Creates a account revenue vs expenses pie chart.
     * @param dataVector the data
     * @param bdDueDate true to use the due date
     * @return the revenue vs. expense chart
     */
    public static BufferedImage createAccountPairPie(Vector dataVector,
    		final boolean bdDueDate)
    {
        final HashMap map = groupByAccount(dataVector,bdDueDate);
        
        final DefaultPieDataset revenue = new DefaultPieDataset();
        final DefaultPieDataset expense = new DefaultPieDataset();
        
        AddressInfo     ci = null;
        TotalsAccumulator  d1 = null;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (AddressInfo) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            
            revenue.setValue(ci.getName7(), d1.getSpecialTotal());
            expense.setValue(ci.getName7(), d1.getRegularTotal());
        }
        
        return createSideBySidePie("Revenues", revenue, "Expenses", expense);
    }
    
    /**
     * Creates a tenant pie chart, either revenue or expense.
     * 
     * @param dataVector the vector
     * @param title the title
     * @param comboSelection the revenue/expense combo selection
     * @param bdDueDate true to use the due date
     * @return the pie graph chart image
     */
    public static BufferedImage createTenantPie(Vector dataVector,
    		String title,int comboSelection,final boolean bdDueDate)
    {
        final HashMap map = groupByTenant(dataVector,bdDueDate);
        
        final DefaultPieDataset data = new DefaultPieDataset();
        
        Tenant             ci = null;
        TotalsAccumulator  d1 = null;
        double             d2 = 0;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (Tenant) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            d2 = d1.getSpecialTotal();
            
            // Selection 0 picks the regular total; any other value keeps the special total.
            if (comboSelection==0) d2 = d1.getRegularTotal();
            
            data.setValue(ci.getFullName(), d2);
        }
        
        JFreeChart chart1 = createPieChart(title,data);
        final BufferedImage img = toImage(chart1);
        return img;
    }

    /**
     * Creates a account pie chart, either revenue or expense.
     * @param dataVector the vector
     * @param title the title
     * @param comboSelection the revenue/expense combo selection
     * @param bdDueDate true/false
     * @return the image for the pie graph
     */
    public static BufferedImage createAccountPie(Vector dataVector,
    		String title,int comboSelection,final boolean bdDueDate)
    {
        final HashMap map = groupByAccount(dataVector,bdDueDate);
        
        final DefaultPieDataset data = new DefaultPieDataset();

        AddressInfo ci = null;
        TotalsAccumulator  d1 = null;
        double             d2 = 0;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (AddressInfo) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            d2 = d1.getSpecialTotal();
            
            // Selection 0 picks the regular total; any other value keeps the special total.
            if (comboSelection==0) d2 = d1.getRegularTotal();
            
            data.setValue(ci.getName7(), d2);
        }
        
        JFreeChart chart1 = createPieChart(title,data);
        final BufferedImage img = toImage(chart1);
        return img;
    }
    
    /**
     * Creates a unit pie chart, either revenue or expense.
     * @param dataVector the vector
     * @param title the title
     * @param comboSelection the revenue/expense combo selection
     * @param bdDueDate true/false
     * @return the image for the pie graph
     */
    public static BufferedImage createUnitPie(Vector dataVector,
    		String title,int comboSelection,final boolean bdDueDate)
    {
        final HashMap map = groupByUnit(dataVector,bdDueDate);
        
        final DefaultPieDataset data = new DefaultPieDataset();

        BuildingUnit ci = null;
        TotalsAccumulator  d1 = null;
        double             d2 = 0;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            ci = (BuildingUnit) iter.next();
            d1 = (TotalsAccumulator)map.get(ci);
            d2 = d1.getSpecialTotal();
            
            // Selection 0 picks the regular total; any other value keeps the special total.
            if (comboSelection==0) d2 = d1.getRegularTotal();
            
            data.setValue(ci.getName(), d2);
        }
        
        JFreeChart chart1 = createPieChart(title,data);
        final BufferedImage img = toImage(chart1);
        return img;
    }
    
    /**
     * Creates a unit revenue vs expense pie chart.
     * @param dataVector the data
     * @param bdDueDate true to use the due date
     * @return the revenue vs. expense chart
     */
    public static BufferedImage createUnitPairPie(Vector dataVector,final boolean bdDueDate)
    {
        final HashMap map = groupByUnit(dataVector,bdDueDate);
        
        final DefaultPieDataset revenue = new DefaultPieDataset();
        final DefaultPieDataset expense = new DefaultPieDataset();
        
        TotalsAccumulator  d1 = null;

        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            BuildingUnit bu = (BuildingUnit) iter.next();

            d1 = (TotalsAccumulator) map.get(bu);

            revenue.setValue(bu.getName(), d1.getSpecialTotal());
            expense.setValue(bu.getName(), d1.getRegularTotal());
        }
        
        return createSideBySidePie("Revenues", revenue, "Expenses", expense);
    }
    
    /**
     * Creates a revenues vs. expense category pie chart.
     * 
     * @param dataVector the payment entries
     * @param bdDueDate true to use the due date column
     * @param usePercentage true to use the percentage amounts
     * @return the image
     */
    public static BufferedImage createCategoryPairPie(final Vector dataVector, 
    		final boolean bdDueDate,final boolean usePercentage)
    {
        final HashMap map = groupByCategory(dataVector,bdDueDate,usePercentage);
        
        final DefaultPieDataset revenue = new DefaultPieDataset();
        final DefaultPieDataset expense = new DefaultPieDataset();
        Category           ci = null;
        Accumulator        d1 = null;
        double             d2 = 0;
        
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
        {
            ci = (Category) iter.next();
            d1 = (Accumulator) map.get(ci);
            d2 = d1.getTotal();
            
            // Each category goes into exactly one of the two pies, chosen by isIncome rather than
            // isRevenue.
            if (ci.isIncome())
                revenue.setValue(ci.getName(), d2);
            else
                expense.setValue(ci.getName(), d2);
        }
        
        return createSideBySidePie("Revenues", revenue, "Expenses", expense);
    }
    
    /**
     * Returns the color (red or green) for the given series.
     * @param m 0 for dark red, anything else for green
     * @return the color
     */
    public static Color colorFor(int m)
    {
    	Color red   = ColorPalette.darkRed;
        Color green = ColorPalette.green;
    	
        // Only 0 gives dark red; every other value, negative ones too, gives green.
        if (m==0)
        	return red;
        return green;
    }
    
    /**
     * Group by category.
     * 
     * @param dataVector vector of PaymentEntries
     * @param bdDueDate true to use the due date
     * @param useNames true to use the percentage amounts
     * @return the HashMap
     */
    private static HashMap groupByCategory(Vector dataVector,
    		boolean bdDueDate,boolean useNames)
    {
        final HashMap map = new HashMap();
        for (Iterator iter = dataVector.iterator(); iter.hasNext();) 
        {
            PaymentEntry entry = (PaymentEntry) iter.next();
            
            // Entries with a null category still group together under the null key, which HashMap
            // allows.
            Accumulator bc = (Accumulator) map.get(entry.getCategory());
            if (null==bc)
            {
                bc = new Accumulator();
                map.put(entry.getCategory(),bc);
            }
            bc.add(MoneyFormat.parseAmount(selectName(entry,bdDueDate,useNames)));
        }
        return map;
    }
    
    
    /**
     * Groups the buildings for the pie chart.
     * 
     * @param dataVector the vector
     * @param bdDueDate passed on to the accumulator
     * @param useNames passed on to the accumulator
     * @return HashMap
     */
    private static HashMap groupByBuilding(final Vector dataVector,
    		final boolean bdDueDate,final boolean useNames)
    {
        final HashMap map = new HashMap();
        for (Iterator iter = dataVector.iterator(); iter.hasNext();) 
        {
            PaymentEntry entry = (PaymentEntry) iter.next();
            TotalsAccumulator bc = (TotalsAccumulator) map.get(entry.getBuilding());
            if (null==bc)
            {
                bc = new TotalsAccumulator();
                map.put(entry.getBuilding(),bc);
            }
            bc.accumulate(entry,bdDueDate,useNames);
        }
        return map;
    }
    
    /**
     * Group by tenant.
     * 
     * @param dataVector the payment entries
     * @param bdDueDate true to use the due date
     * @return the HashMap
     */
    private static HashMap groupByTenant(final Vector dataVector,
    		final boolean bdDueDate)
    {
        final boolean useNames = false;
        final HashMap map = new HashMap();
        for (Iterator iter = dataVector.iterator(); iter.hasNext();) 
        {
            PaymentEntry entry = (PaymentEntry) iter.next();
            TotalsAccumulator bc = (TotalsAccumulator) map.get(entry.getTenant());
            if (null==bc)
            {
                bc = new TotalsAccumulator();
                map.put(entry.getTenant(),bc);
            }
            // The flags are passed as useNames then bdDueDate, the reverse of the order in
            // groupByBuilding.
            bc.accumulate(entry,useNames,bdDueDate);
        }
        return map;
    }
    
    /**
     * Group by account.
     * 
     * @param dataVector the payment entries
     * @param bdDueDate true to use the due date
     * @return the HashMap
     */
    private static HashMap groupByAccount(final Vector dataVector,
    		final boolean bdDueDate)
    {
        final boolean useNames = false;
        final HashMap map = new HashMap();
        for (Iterator iter = dataVector.iterator(); iter.hasNext();) 
        {
            PaymentEntry entry = (PaymentEntry) iter.next();
            TotalsAccumulator bc = (TotalsAccumulator) map.get(entry.getAccount());
            if (null==bc)
            {
                bc = new TotalsAccumulator();
                map.put(entry.getAccount(),bc);
            }
            // The flags are passed as useNames then bdDueDate, the reverse of the order in
            // groupByBuilding.
            bc.accumulate(entry,useNames,bdDueDate);
        }
        return map;
    }
    
    /**
     * Group by unit.
     * 
     * @param dataVector the payment entries
     * @param bdDueDate true to use the due date
     * @return the HashMap
     */
    private static HashMap groupByUnit(final Vector dataVector,
    		final boolean bdDueDate)
    {
        final boolean useNames = false;
        final HashMap map = new HashMap();
        for (Iterator iter = dataVector.iterator(); iter.hasNext();) 
        {
            final PaymentEntry entry = (PaymentEntry) iter.next();
            TotalsAccumulator bc = (TotalsAccumulator) map.get(entry.getBuildingUnit());
            if (null==bc)
            {
                bc = new TotalsAccumulator();
                map.put(entry.getBuildingUnit(),bc);
            }
            // The flags are passed as useNames then bdDueDate, the reverse of the order in
            // groupByBuilding.
            bc.accumulate(entry,useNames,bdDueDate);
        }
        return map;
    }

    // The chart names below are the ones the report panels call.

    /**
     * Monthly line chart of the entries, green for revenues, dark red otherwise.
     */
    public static BufferedImage createCategoryLine(Vector dataVector, String label,
    		boolean bdDueDate, boolean useNames)
    {
        int type = Category.REVENUE_LABEL.equals(label) ? Category.INCOME_TYPE : Category.EXPENSE_TYPE;
        return createExpenseLineChart(dataVector, colorFor(type), bdDueDate, useNames);
    }

    /**
     * Revenues and expenses by category, side by side.
     */
    public static BufferedImage createPieChart(Vector dataVector, boolean bdDueDate,
    		boolean usePercentage)
    {
        return createCategoryPairPie(dataVector, bdDueDate, usePercentage);
    }
}
