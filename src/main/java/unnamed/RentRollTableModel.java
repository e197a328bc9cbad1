/*
 * Rent roll table with building subtotals. configureColumns walks the rows in order and inserts a
 * subtotal of the Rent column wherever the building name in column 0 changes. It then appends a
 * last row for the final building. Subtotal rows are blank except for the formatted rent in column
 * 7.
 */
package unnamed;

import java.util.Vector;

public class RentRollTableModel extends ConfigurableTableModel  {

    /**
     * Width of each subtotal row, matching the eight column names.
     */
    public static int columnCount = 8;
    public RentRollTableModel(Object[][] data) {
        super(data);
    }

    @Override
    public String[] getColumnNames() {
        return new String[] {
            "Building", "Unit", "Tenant", "Phone", "Due Date", "Security Deposit",
                "Late Fee", "Rent"
        };
    }

    @Override
    public void configureColumns() {
        double total = 0;
        // An empty table still gets a total row showing zero.
        if(getRowCount() <= 0){
            addTotalRow(total);
            return;
        }
        Vector data = getDataVector();
        // Rows must arrive sorted by building; a name that appears again later starts a fresh
        // subtotal.
        String buildingName = (String)((Vector)data.elementAt(0)).elementAt(0);
        int totalRowsAdded = 0;
        int tableSize = data.size();

        for(int i = 0; i < tableSize; i ++) {
            // totalRowsAdded skips past the subtotal rows inserted into the live data vector.
            // Example: buildings A, A, B with rents 500, 600, 700 end up as A, A, [1100], B,
            // [700].
            Vector rowData = (Vector)data.elementAt(i + totalRowsAdded);
            double amount = MoneyFormat.parse(rowData.elementAt(7).toString());
            String currentBuildingName = (String)rowData.elementAt(0);
            if(!buildingName.equals(currentBuildingName)) {
                Vector row = new Vector();
                for(int j = 0; j < this.columnCount; j++) {
                    row.add(new TextValue());
                }
                row.setElementAt(new TextValue(MoneyFormat.format(total)), 7);
                this.insertRow(i + totalRowsAdded, row);
                totalRowsAdded++;
                buildingName = currentBuildingName;
                total = amount;
            }
            else{
                total += amount;
            }
        }
        addTotalRow(total);

    }

    private void addTotalRow(double total) {
        Vector row = new Vector();
        for(int j = 0; j < this.columnCount; j++) {
            row.add(new TextValue());
        }
        row.setElementAt(new TextValue(MoneyFormat.format(total)), 7);
        addRow(row);
    }

}
