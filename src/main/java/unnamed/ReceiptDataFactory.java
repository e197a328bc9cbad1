package unnamed;

import java.util.Vector;

import javax.swing.table.TableModel;

import org.jfree.report.DataRow;
import org.jfree.report.TableDataFactory;

/**
 * Serves the tables of a printed receipt: the receipts for the "Receipt" query and the payments
 * of one receipt for the "ReceiptPayments" query.
 */
public class ReceiptDataFactory extends TableDataFactory {
    private Vector receipts;

    public ReceiptDataFactory(Vector receipts) {
        this.receipts = receipts;
    }

    /**
     * The query names must match the ones used by the report definition.
     */
    public TableModel queryData(String query, DataRow parameters) {
        if ("Receipt".equals(query)) {
            return new ReceiptReportData(receipts);
        }
        if ("ReceiptPayments".equals(query)) {
            // Without parameters, an empty list with blank comments is returned.
            if (parameters != null && parameters.get("ReceiptPayments") != null) {
                Object comments = parameters.get("Comments");
                return new ExpenseTableModel((Vector) parameters.get("ReceiptPayments"),
                        comments == null ? "" : comments.toString());
            }
            return new ExpenseTableModel((Object[][]) null, "");
        }
        // Any other query name is an error, not an empty table.
        throw new IllegalArgumentException("No table for query " + query);
    }
}
