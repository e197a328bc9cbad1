package unnamed;

import java.util.Date;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

/**
 * Lists the invoices of one landlord over a date range: the landlord's receipt list with the
 * invoice ledger, its columns and its template.
 */
public class LandlordInvoiceListReport extends LandlordReceiptListPanel {

  /**
   * One shared model with no rows, for all instances.
   */
  private static final InvoiceTablePanel2 emptyModel =
          new InvoiceTablePanel2(new String[0][]);

  /**
   * Each report has its own renderer.
   */
  private TotalRowRenderer2 cellRenderer = new TotalRowRenderer2();

  public LandlordInvoiceListReport(RefreshListener refreshListener, DocumentChangeListener3 changeListener,
          ReportPanel reportPanel) {
    super(refreshListener, changeListener, reportPanel);
  }

  @Override
  public TableCellRenderer getCellRenderer() {
    return cellRenderer;
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public String getReportName() {
    return "List all invoices for one landlord";
  }

  /**
   * A missing template is reported once, and nothing is printed.
   */
  @Override
  public JFreeReport createReport() {
    if (ReportFiles.findReportFile(getTemplateName()) == null)
      return null;
    // The same template name from getTemplateName is used by super.
    return super.createReport();
  }

  @Override
  protected String getTemplateName() {
    return "InvoiceListForOneLandlord.xml";
  }

  @Override
  protected TableModel findRows(int landlordId, Date start, Date end) throws ReportException2 {
    // The landlord's id is used as the ledger account, over start to end.
    return LedgerTableModels.ledgerModelForAccount(landlordId, start, end);
  }
}
