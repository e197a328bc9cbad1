/*
 * Sums the AmountDue column of a due-items table and appends one total row. configureColumns does
 * the summing once the rows are loaded, and addTotalRow builds the appended row of six formatted
 * cells.
 */
package unnamed;

import java.util.Vector;

public class AmountDueTotalsTableModel extends ConfigurableTableModel {

    public AmountDueTotalsTableModel(Object[][] data) {
        super(data);
    }

    @Override
    public String[] getColumnNames() {
        return new String[] {
                "DateDue", "Description", "Tenant", "Building",
                "Unit", "AmountDue"};
    }

    @Override
    public void configureColumns() {
        double total = 0;
        // An empty table still gets a total row, showing the formatted zero.
        if(getRowCount() <= 0){
            addTotalRow(total);
            return;
        }
        Vector data = getDataVector();
        int dataRows = data.size();

        for(int i = 0; i < dataRows; i ++) {
            Vector rowData = (Vector)data.elementAt(i);
            // Column 5 must hold a String that MoneyFormat can parse; rows of 10.00 and 5.50 give
            // a total of 15.50.
            double amount = MoneyFormat.parse((String)rowData.elementAt(5));
            total += amount;

        }
        addTotalRow(total);

    }


    private void addTotalRow(double total){
        Vector row = new Vector();
        for(int j = 0; j < 6; j++) {
            row.add(new TextValue(MoneyFormat.format(total)));
        }
        addRow(row);
    }
}
