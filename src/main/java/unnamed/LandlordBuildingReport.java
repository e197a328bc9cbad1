/*
 * Lists the buildings of one landlord chosen in a combo box on the options panel. createTableModel
 * builds and keeps a sortable model of that landlord's buildings. createReport later feeds the
 * kept model and the landlord's contact fields into the BuildingListForOneLandlord.xml template,
 * so the table must be built before a report is made.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LandlordBuildingReport extends BuildingListReport{

    private LandlordComboBox landlordPicker;
    private JPanel panel;

    private TableModel model;

    public LandlordBuildingReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel parent)
    {
        super(session, settings, parent);
        landlordPicker = new LandlordComboBox();
        // Each pick of a landlord is sent as an action event to the session listener.
        landlordPicker.addActionListener(session);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Landlord", landlordPicker);
        panel = builder.getBuilder().getPanel();
    }

    public JPanel getPanel2()
    {
        return panel;
    }

    public void onRefresh()
    {
        try
        {
            // A failure while reloading the landlord list is only logged and not passed on.
            landlordPicker.loadItems();
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
        }
    }

    public String getReportName()
    {
        return "List all buildings for one landlord";
    }

    public JFreeReport createReport()
    {
        File reportFile = ReportFiles.findReportFile("BuildingListForOneLandlord.xml");
        if (reportFile == null)
            return null;
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        report.setDataFactory(new TableDataFactory("default", wrapModel(model)));
        report.setQuery("default");
        ContactInfo landlord = landlordPicker.getSelectedLandlord();
        report.setProperty("report.landlord.name", landlord.getDisplayName());
        report.setProperty("report.landlord.address", landlord.getAddress());
        // For example, a city of Springfield and a state of IL print as "Springfield, IL".
        report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
        report.setProperty("report.landlord.country", landlord.getCountry());
        report.setProperty("report.landlord.zip", landlord.getZip());
        ReportFiles.applyLogo(report);
        applyTitleProperty(report);
        return report;
    }

    /**
     * Wraps a fresh model of the landlord's buildings each time and keeps it for createReport.
     */
    public TableModel createTableModel()
    {
        // A selected id of -1 means no landlord is picked. The user is told, the report is marked
        // dirty and an empty model is returned, while the kept model stays as it was.
        if (landlordPicker.getSelectedId() == -1)
        {
            MessageDialogs.showReportError("A landlord must first be selected before generating this report");
            setDirty(true);
            return createEmptyModel();
        }
        model = new SortableTableModel(BuildingTableFactory.buildingTableModelById(landlordPicker.getSelectedId()));
        updateNoRows(model);
        return model;
    }
}
