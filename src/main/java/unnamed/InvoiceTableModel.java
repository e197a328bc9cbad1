/*
 * Table model for invoice rows with four fixed column headings and no extra per-column setup.
 */
package unnamed;

public class InvoiceTableModel extends ConfigurableTableModel {

    public InvoiceTableModel(Object[][] aobj) {
        super(aobj);
    }

    @Override
    public String[] getColumnNames() {
        return (new String[]{"Invoice #", "Invoice Date", "Landlord", "Total Invoice Amount"});
    }

    @Override
    public void configureColumns() {
    }
}
