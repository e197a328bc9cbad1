/*
 * Report view that lists receipts for one tenant between two dates, with a form holding a tenant
 * combo and start and end date pickers. createTableModel queries rows for the chosen tenant and
 * date range. createReport fills a JFreeReport template with those rows and the tenant's name and
 * address. The host ReportPanel drives it, calling createTableModel on generate and getPanel2 when
 * building its cards. The tenant list is reloaded in the constructor, on each refresh and on each
 * getPanel2 call.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Report view for allowing the user to choose a Tenant and print a list of receipts
 * for that tenant.
 *
 */
public class TenantReceiptListReport extends ReportPanel2
{
   private SortableTableModel tableModel;
   private TenantComboBox tenantCombo;
   private JPanel formPanel;
   private DatePickerField startDateField;
   private DatePickerField endDateField;
   /**
    * This model is static, so every instance shares it. It is returned both as the initial preview
    * and when no tenant is chosen.
    */
   private static final ReceiptReportTable emptyModel = new ReceiptReportTable(new String[0][]);
   private TotalRowRenderer2 renderer = new TotalRowRenderer2(3);
   private VectorIdComparator progressListener = new VectorIdComparator();
   
   /**
    * Date edits notify the document listener and tenant changes notify the refresh listener, so
    * the host learns of both kinds of change.
    */
   public TenantReceiptListReport(RefreshListener listener, DocumentChangeListener3 host, ReportPanel panel)
   {
      super(listener, host, panel);
      FormPanelBuilder builder = new FormPanelBuilder(0);
      startDateField = new DatePickerField();
      endDateField = new DatePickerField();
      startDateField.getDocument().addDocumentListener(host);
      endDateField.getDocument().addDocumentListener(host);
      tenantCombo = new TenantComboBox(true);
      tenantCombo.addActionListener(listener);
      loadTenantList();
      builder.addNarrowRow("Select Tenant", tenantCombo);
      builder.nextLine();
      builder.addSpannedRow("Start date", startDateField);
      builder.addSpannedRow("End date", endDateField);
      formPanel = builder.getBuilder().getPanel();
   }


   @Override
   public TableCellRenderer getCellRenderer()
   {
      return renderer;
   }


   @Override
   public TableModel createEmptyModel()
   {
      return emptyModel;
   }


   @Override
   public String getReportName()
   {
      return "List all receipts for one tenant";
   }


   @Override
   public JFreeReport createReport()
   {
      File marginFile = ReportFiles.getReportFile("ReceiptListForOneTenant.xml");
      JFreeReport report = ReportGenerator.getInstance().parseReport(marginFile);
      // tableModel is assigned only in createTableModel, so this method relies on a table having
      // been generated first for the current selection.
      report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
      report.setQuery("default");
      Tenant tenant = tenantCombo.getSelectedTenant();
      report.setProperty("report.tenant.name", tenant.getFullName());
      report.setProperty("report.tenant.address", tenant.getAddress());
      // City and state are joined with a comma and a space; for example, city Springfield and
      // state IL give Springfield, IL.
      report.setProperty("report.tenant.cityAndState", tenant.getCity() + ", " + tenant.getState());
      report.setProperty("report.tenant.country", tenant.getCountry());
      report.setProperty("report.tenant.zip", tenant.getZip());
      report.setProperty("report.startDate", startDateField.formatDate());
      report.setProperty("report.endDate", endDateField.formatDate());
      ReportFiles.applyDefaults(report);
      applyTitleProperty(report);
      return report;
   }


   // loads Tenant list from the database 
   private void loadTenantList()
   {
      try
      {
         tenantCombo.loadTenants();
      }
      catch (ReportException2 e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("Error loading tenant list from database", e, false);
      }
   }


   @Override
   public boolean isPreviewable()
   {
      return true;
   }
   
   
   @Override
   public TableModel createTableModel()
      throws ReportException2
   {
      int id = tenantCombo.getSelectedTenantId();
      // An id of -1 means no tenant is chosen. Setting the dirty flag makes
      // ReportPanel.generateReport stop before installing the empty model, and tableModel keeps
      // its previous value.
      if (id == -1)
      {
         MessageDialogs.showReportError("No tenant has been selected");
         setDirty(true);
         return emptyModel;
      }
      ReportTableModel model = (ReportTableModel) ReportTableFactory.tenantTableForIdAndDates(id, startDateField.getDate(), endDateField.getDate());
      updateNoRows(model);
      // The comparator is set on the raw model before it is wrapped in ColumnSortTableModel. That
      // wrapper then serves as both the preview model and the report's data.
      model.setComparator(progressListener);
      tableModel = new ColumnSortTableModel(model);
      return tableModel;
   }


   @Override
   public void onRefresh()
   {
      loadTenantList();
   }


   @Override
   public void configureTable(JTable table)
   {
      // Only the first four columns get explicit widths.
      setColumnWidth(table, 0, 50);
      setColumnWidth(table, 1, 50);
      setColumnWidth(table, 2,200);
      setColumnWidth(table, 3, 50);
   }

   
   @Override
   public JPanel getPanel2()
   {
      loadTenantList();
      return formPanel;
   }
}
