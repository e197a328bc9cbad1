/*
 * Work order list report narrowed to one vendor. It adds a vendor combo to the form that
 * WorkorderListReport builds through addExtraFields, and reloads the vendor list on refresh. It
 * also supplies the report name, the template file and the vendor's details as report properties.
 * createTableModel loads the vendor's work orders between the inherited start and end dates. When
 * no vendor is chosen, it shows an error, marks the panel dirty and returns an empty model.
 */
package unnamed;

import com.drarara.data.Vendor;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class VendorWorkorderReport2 extends WorkorderListReport {

    private VendorComboBox vendorSelector;

    public VendorWorkorderReport2(RefreshListener actionListener,
                                 DocumentChangeListener3 docListener, ReportPanel reportPanel) {
        super(actionListener, docListener, reportPanel);
    }


    @Override
    protected void addExtraFields(FormPanelBuilder builder,
                                  RefreshListener actionListener,
                                  DocumentChangeListener3 docListener) {

        // vendorSelector is assigned only here, so every other method relies on addExtraFields
        // having been called first.
        vendorSelector = new VendorComboBox();
        builder.addNarrowRow("Vendor", vendorSelector);
        builder.nextLine();
        // Choosing a vendor notifies the shared action listener.
        vendorSelector.addActionListener(actionListener);
    }


    @Override
    public void onRefresh() {
        try {
            vendorSelector.reloadVendors();
        }
        catch (ReportException2 e) {
            // A failed reload is only logged; no dialog is shown and the old vendor list stays.
            Logger.logException(e);
        }
    }


    @Override
    public String getReportName() {
        return "List all workorders for one vendor";
    }


    @Override
    protected String graphTypeKey() {
        // graphTypeKey here names the report template file, not a graph type.
        return "WorkorderListForOneVendor.xml";
    }


    @Override
    protected void setReportProperties(JFreeReport report) {
        // The superclass properties are set first, then the vendor's fields are added.
        super.setReportProperties(report);

        Vendor ve = vendorSelector.getSelectedVendor();
        report.setProperty("report.vendor.name",ve.getName());
        report.setProperty("report.vendor.contactName",ve.getContactName());
        report.setProperty("report.vendor.address",ve.getAddress());
        // City and state are joined into one property with ", " between them.
        report.setProperty("report.vendor.cityAndState",
                                          ve.getCity() + ", " + ve.getState());
        report.setProperty("report.vendor.country",ve.getCountry());
        report.setProperty("report.vendor.zip",ve.getZip());
    }


    /**
     * @throws ReportException2
     * @return this panel's table model
     */
    @Override
    public TableModel createTableModel() throws ReportException2 {

        // An id of -1 means no vendor is selected.
        if(vendorSelector.getSelectedVendorId() == -1) {
            MessageDialogs.showReportError(
                                "A vendor must first be selected before the report can be generated");
            setDirty(true);
            return createEmptyModel();
        }

        WorkorderTableModel model = new WorkorderTableModel(WorkorderRepository.loadWorkordersByVendor(
                                  vendorSelector.getSelectedVendorId(),
                                  getStartDate(), getEndDate()));
        // The same model is checked with updateNoRows, stored with setModel and then returned.
        updateNoRows(model);
        setModel(model);
        return model;
    }

}
