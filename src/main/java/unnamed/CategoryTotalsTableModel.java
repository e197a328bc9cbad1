/*
 * Adds subtotal rows to an amount-due table whose rows are grouped by category. configureColumns
 * walks the rows in order and inserts a subtotal row wherever the category in column 2 changes. It
 * then appends a final row for the last group through addTotalRow. Each subtotal row is blank
 * except for the formatted amount in column 6.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Vector;

public class CategoryTotalsTableModel extends TotalsTableModel5 {
    public CategoryTotalsTableModel(Object[][] data) {
        super(data);
    }

    @Override
    public String[] getColumnNames() {
        return new String[] {
                "DateDue", "Description", "Category", "TenantName", "BuildingName",
                "Unit", "AmountDue"};
    }

    @Override
    public void configureColumns() {
        double total = 0;
        if(getRowCount() <= 0){
            addTotalRow(total);
            return;
        }
        Vector data = getDataVector();
        // Rows must already be ordered by category; a category that reappears later starts a new
        // subtotal.
        Category category = (Category)((Vector)data.elementAt(0)).elementAt(2);
        int totalRowsAdded = 0;
        int dataRows = data.size();

        for(int i = 0; i < dataRows; i ++) {
            // The live data vector grows with each inserted row, so adding totalRowsAdded moves
            // the index back onto the original row. Example: categories A, A, B with amounts 10,
            // 20, 5 end up as A, A, [30], B, [5].
            Vector rowData = (Vector)data.elementAt(i + totalRowsAdded);
            double amount = MoneyFormat.parse(rowData.elementAt(6).toString());
            Category currentCategory = (Category)rowData.elementAt(2);
            if(!category.equals(currentCategory)) {
                Vector row = new Vector();
                for(int j = 0; j < 7; j++) {
                    row.add(new TextValue());
                }
                row.setElementAt(new TextValue(MoneyFormat.format(total)), 6);
                this.insertRow(i + totalRowsAdded, row);
                totalRowsAdded++;
                category = currentCategory;
                // The new group's total starts from the current row's amount.
                total = amount;
            }
            else{
                total += amount;
            }
        }
        addTotalRow(total);

    }

    protected void addTotalRow(double total){
        Vector row = new Vector();
        for(int j = 0; j < 7; j++) {
            row.add(new TextValue());
        }
        row.setElementAt(new TextValue(MoneyFormat.format(total)), 6);
        addRow(row);
    }
}
