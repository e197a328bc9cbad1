package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

public class ReportTableFactory {

    public static TableModel tenantTableModel(Vector receipts) {
        Object[][] rows = new Object[receipts.size()][];
        for (int i = 0; i < receipts.size(); i++) {
            rows[i] = new Object[4];
            ToDoEntry receipt = (ToDoEntry) receipts.elementAt(i);
            rows[i][0] = Integer.toString(receipt.getId());
            rows[i][1] = receipt.getDueDateText();
            rows[i][2] = receipt.getLandlord().getDisplayName();
            // The amount is kept numeric as a Double, while the id is stored as text.
            rows[i][3] = new Double(receipt.getAmount());
        }

        return new TotalsTableModel4(rows);
    }

    public static TableModel buildingTableModel(Vector receipts) {
        Object[][] rows = new Object[receipts.size()][];
        for (int i = 0; i < receipts.size(); i++) {
            rows[i] = new Object[4];
            ToDoEntry receipt = (ToDoEntry) receipts.elementAt(i);
            rows[i][0] = Integer.toString(receipt.getId());
            rows[i][1] = receipt.getDueDateText();
            rows[i][2] = receipt.getTenant().getFullName();
            rows[i][3] = new Double(receipt.getAmount());
        }

        return new TotalsTableModel3(rows);
    }

    public static TableModel buildingTableForDates(Date min, Date max)
            throws ReportException2 {
        Vector receipts = ReceiptDao.findByDateRange(min, max);
        return buildingTableModel(receipts);
    }

    public static TableModel buildingTableForIdAndDates(int building, Date min, Date max) throws ReportException2 {
        // The id argument goes to the landlord-and-date query.
        Vector receipts = ReceiptDao.findByLandlordAndDateRange(building, min, max);

        return buildingTableModel(receipts);
    }

    public static TableModel tenantTableForIdAndDates(int tenantId, Date startDate, Date endDate) throws ReportException2 {
        Vector receipts = ReceiptDao.findByTenantAndDateRange(tenantId, startDate, endDate);
        return tenantTableModel(receipts);
    }

}
