/*
 * Report of income entries for one building over a date range. The options panel collects the
 * building, start and end dates, and chart type. createTableModel queries the entries, groups them
 * by quarter, and keeps both the raw rows and a sortable wrapper. createReport and the three chart
 * methods read those kept values, so they reflect the last createTableModel call and see null
 * before the first one.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class RevenueReportPanel extends ReportPanel2
{
    /**
     * Set by createTableModel and read by createReport.
     */
    private SortableTableModel sortedModel;
    /**
     * Raw query results, shared by the table model and all three chart images.
     */
    private Vector reportRows;
    /**
     * Empty model handed out by createEmptyModel before any query runs.
     */
    private final AccountingEntryTableModel2 tableModel = 
            new AccountingEntryTableModel2( new String[][]{} );

    private DateVectorComparator3 columnSettings = new DateVectorComparator3();
    private JPanel optionsPanel;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    private BuildingComboBox buildingBox;
    
    public RevenueReportPanel( RefreshListener refreshListener,
                                 DocumentChangeListener3 changeListener,
                                 ReportPanel reportPanel )
    {
        super( refreshListener, changeListener, reportPanel );
        
        this.buildingBox = new BuildingComboBox();
        this.startDateField = new DatePickerField();
        this.endDateField = new DatePickerField();
        
        // Typing in either date field notifies changeListener, while choosing a building fires
        // refreshListener.
        this.startDateField.getDocument().addDocumentListener( changeListener );
        this.endDateField.getDocument().addDocumentListener( changeListener );
        this.buildingBox.addActionListener( refreshListener );
        
        FormPanelBuilder builder = new FormPanelBuilder( 0 );
        
        builder.addNarrowRow( "Building", buildingBox );
        
        builder.nextLine();
        builder.addSpannedRow( "Start date", startDateField );
        builder.addSpannedRow( "End date", endDateField );
        builder.nextLine();
        
        builder.addNarrowRow( "Chart Type", createGraphTypeCombo( refreshListener ) );
        
        // The built form is kept and returned by getPanel2.
        optionsPanel = builder.getBuilder().getPanel();
    }

    public TableModel createEmptyModel()
    {
        return tableModel;
    }

    public String getReportName()
    {
        return "Revenues for a building";
    }

    /**
     * Uses the sorted model from the last createTableModel call, so that must run first. The final
     * row is dropped before the report gets the data. With no building selected the building
     * properties are left unset.
     */
    public JFreeReport createReport()
    {
        File f = ReportFiles.locate( "AccountingRevenuesForOneBuilding.xml" );
        
        JFreeReport rep = ReportGenerator.getInstance().parseReport ( f );
        rep.setDataFactory ( new TableDataFactory ( "default", withoutLastRow( sortedModel ) ) );
        rep.setQuery ( "default" );
        
        // The selected item is cast to Building; a null selection skips all five building
        // properties.
        Building selectedBuilding = (Building)buildingBox.getSelectedItem();

        if ( selectedBuilding != null )
        {
            rep.setProperty ( "report.building.name", selectedBuilding.getName() );
            rep.setProperty( "report.building.address", selectedBuilding.getAddress() );
            // Example: city Springfield and state OR give "Springfield, OR".
            rep.setProperty( "report.building.cityAndState", selectedBuilding.getCity() + ", " + selectedBuilding.getState()  );
            rep.setProperty( "report.building.country", selectedBuilding.getCountry() );
            rep.setProperty( "report.building.zip", selectedBuilding.getZip() );
        }
        rep.setProperty ( "report.startDate", startDateField.formatDate() );
        rep.setProperty ( "report.endDate", endDateField.formatDate() );
        ReportFiles.setup ( rep );
        
        applyTitleProperty(rep);
        applyGraphProperty(rep);
        return rep;
    }

    public boolean isTableReport()
    {
        return true;
    }

    public JPanel getPanel2()
    {
        return optionsPanel;
    }
    
    public TableCellRenderer getCellRenderer()
    {
        return cellRenderer;
    }
    
    /**
     * Field initializers run before the constructor body wherever they appear in the class, so
     * getCellRenderer returns this renderer from construction on.
     */
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer();
    
    public TableModel createTableModel() throws ReportException2
    {
        reportRows =
            AccountEntryQuery.findIncomeByBuildingSorted (
                    buildingBox.getSelectedBuildingId(),
                    startDateField.getDate(),
                    endDateField.getDate() );
        
        // The cast assumes amountsByQuarter returns a ReportTableModel; anything else throws
        // ClassCastException.
        ReportTableModel model =
        (ReportTableModel) ReportTableModels.amountsByQuarter ( reportRows );
        // The no-rows state is updated and the comparator set on the inner model before the model
        // is wrapped.
        updateNoRows(model);
        model.setComparator ( this.columnSettings );
        this.sortedModel = new ConfigurableSortableTableModel( model );
        
        return this.sortedModel;
    }
    
    public boolean isPreviewable()
    {
        return true;
    }


    public void onRefresh()
    {
        // A ReportException2 from reloading buildings or the chart type is logged and not passed
        // on.
        try
        {
            this.buildingBox.loadBuildings();
            refreshGraphType();
        }
        catch ( ReportException2 re )
        {
            Logger.logException( re );
        }
    }

    public void configureTable( JTable table )
    {
        // Widths for the seven columns, with the third the widest at 250.
        setColumnWidth(table,  0, 75 );
        setColumnWidth(table,  1, 75 );
        setColumnWidth(table,  2, 250 );
        setColumnWidth(table,  3, 100 );
        setColumnWidth(table,  4, 75 );
        setColumnWidth(table,  5, 75 );
        setColumnWidth(table,  6, 75 );   
    }

    public BufferedImage createPieChartImage()
    {
        // Each chart is drawn from reportRows, so it matches the last table query; the bar and
        // line charts are given Category.INCOME.
        return ChartReports.createCategoryPie ( this.reportRows, "Revenues", false, false );
    }
    
    public BufferedImage createBarChartImage()
    {
        return ChartReports.createEntriesChart ( this.reportRows, Category.INCOME, false, false );
    }
    
    public BufferedImage createLineGraphImage()
    {
        return ChartReports.createExpenseLineChart ( this.reportRows , Category.INCOME, false, false );
    }
}
