/*
 * Supplies report table models by query name: the invoice vector given at construction backs the
 * Invoice query, and the InvoicePayments query builds a ledger model from the current data row.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.TableModel;

import org.jfree.report.DataRow;
import org.jfree.report.TableDataFactory;

public class ReportDataFactory extends TableDataFactory {
    private Vector invoices;
    public ReportDataFactory(Vector invoices) {
	this.invoices = invoices;
    }
    /**
     * returns the table model for the "Invoice" or "InvoicePayments" query;
     * any other query throws an exception.
     */

    public TableModel queryData(String query, DataRow parameters)
    {
     if ("Invoice".equals(query))
     {
       return new InvoiceTableModel3(invoices);
     }
     if ("InvoicePayments".equals(query))
     {
	    if (parameters != null)
	    {
	    	 // The payments vector and the comments are read from the data row under these keys;
	    	 // values of other types fail the casts.
	    	 return new LedgerTableModel((Vector)parameters.get("InvoicePayments"), (String)parameters.get("Comments"));
	    }

        // With no data row, the ledger is built from a null array and empty comments.
        return new LedgerTableModel((Object[][]) null, "");
     }
        
    // Any other query name ends here with an application exception carrying a fixed error code.
    AppException2 e = new AppException2("1504091008pm", 
	    "Please contact LandlordMax support at support@helpdesk.example with the error code 1504091008pm");
    throw e;
    }


}
