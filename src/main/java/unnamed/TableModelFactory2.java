/*
 * Loads work orders for a date range, optionally narrowed by an id, from WorkorderRepository and
 * turns them into a five-column TableModel. Each public method pairs one repository query with one
 * private row builder. The builders read ReceiptRecord objects, store the id as a String and
 * choose the class of the resulting model. The pairing is fixed per method: namedModel uses
 * buildCodedModel, codedModel uses buildOwnerModel, ownerModel uses buildTenantModel and
 * namedModelForId uses buildNamedModel. summaryModel and the four other methods ending in ForId
 * all use buildSummaryModel.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

public class TableModelFactory2 {
   /**
    * Row layout: id, date, description, status, priority, as WorkorderTableModel4 names them.
    */
   public static TableModel buildSummaryModel(Vector workorders) {
      // In this and every other builder, each element of the Vector must be a ReceiptRecord or the
      // cast fails; an empty Vector gives a model with no rows.
      Object[][] mdata = new Object[workorders.size()][];
      for (int i = 0; i < workorders.size(); i++) {
         ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
         mdata[i] = new Object[5];
         mdata[i][0] = Integer.toString(workorder.getId());
         mdata[i][1] = workorder.getDate();
         mdata[i][2] = workorder.getDescription();
         mdata[i][3] = workorder.getStatusName();
         mdata[i][4] = workorder.getPriorityLabel();
      }
      return new WorkorderTableModel4(mdata);
   }

   /**
    * Row layout: unit, id, date, description, status, as WorkorderTableModel5 names them.
    */
   private static TableModel buildNamedModel(Vector workorders) {
      Object[][] mdata = new Object[workorders.size()][];

      for (int i = 0; i < workorders.size(); i++) {
         ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
         mdata[i] = new Object[5];
         mdata[i][0] = workorder.getBuildingUnit();
         mdata[i][1] = Integer.toString(workorder.getId());
         mdata[i][2] = workorder.getDate();
         mdata[i][3] = workorder.getDescription();
         mdata[i][4] = workorder.getStatusName();
      }
      return new WorkorderTableModel5(mdata);
   }

   /**
    * Row layout: building, id, date, description, status, as WorkorderTableModel3 names them.
    */
   private static TableModel buildCodedModel(Vector workorders) {
      Object[][] mdata = new Object[workorders.size()][];
      for (int i = 0; i < workorders.size(); i++) {
         ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
         mdata[i] = new Object[5];
         mdata[i][0] = workorder.getCode();
         mdata[i][1] = Integer.toString(workorder.getId());
         mdata[i][2] = workorder.getDate();
         mdata[i][3] = workorder.getDescription();
         mdata[i][4] = workorder.getStatusName();
      }
      return new WorkorderTableModel3(mdata);
   }

   /**
    * Row layout: tenant, id, date, description, status, as TenantTableModel names them.
    */
   private static TableModel buildOwnerModel(Vector workorders) {
      Object[][] mdata = new Object[workorders.size()][];
      for (int i = 0; i < workorders.size(); i++) {
         ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
         mdata[i] = new Object[5];
         // Column 0 is filled from getOwner() of the record.
         mdata[i][0] = workorder.getOwner();
         mdata[i][1] = Integer.toString(workorder.getId());
         mdata[i][2] = workorder.getDate();
         mdata[i][3] = workorder.getDescription();
         mdata[i][4] = workorder.getStatusName();
      }
      return new TenantTableModel(mdata);
   }

   /**
    * Unlike the other builders, this one puts the description in column 2 and the due date in
    * column 3, with the building unit last: tenant, id, description, due date, unit.
    */
   private static TableModel buildTenantModel(Vector workorders) {
      Object[][] mdata = new Object[workorders.size()][];
      for (int i = 0; i < workorders.size(); i++) {
         ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
         mdata[i] = new Object[5];
         mdata[i][0] = workorder.getTenant();
         mdata[i][1] = Integer.toString(workorder.getId());
         mdata[i][2] = workorder.getDescription();
         mdata[i][3] = workorder.getDueDate();
         mdata[i][4] = workorder.getBuildingUnit();
      }
      return new WorkorderTableModel(mdata);
   }

   /**
    * All work orders in the range, built as summary rows.
    */
   public static TableModel summaryModel(Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByDateRange(begin, end);
      return buildSummaryModel(workorders);
   }

   /**
    * Work orders from the building date-range query, laid out by buildCodedModel with the code
    * first.
    */
   public static TableModel namedModel(Date begin, Date end) throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByBuildingDateRange(begin, end);
      return buildCodedModel(workorders);
   }

   /**
    * Work orders from the by-dates query, laid out by buildOwnerModel with the owner first.
    */
   public static TableModel codedModel(Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByDates(begin, end);
      return buildOwnerModel(workorders);
   }

   /**
    * Work orders for one id and range, laid out by buildNamedModel with the unit first; the id
    * goes to loadWorkordersByBuildingDates as its first argument.
    */
   public static TableModel namedModelForId(int vendorId, Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByBuildingDates(vendorId, begin, end);
      return buildNamedModel(workorders);
   }

   /**
    * Work orders from the vendor date query, laid out by buildTenantModel.
    */
   public static TableModel ownerModel(Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByVendorDates(begin, end);
      return buildTenantModel(workorders);
   }

   /**
    * This method and the three ForId methods below differ only in the repository query; each one
    * gives summary rows.
    */
   public static TableModel summaryModelForId(int ownerId, Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByBuilding(ownerId, begin, end);
      return buildSummaryModel(workorders);
   }

   public static TableModel codedModelForId(int ownerId, Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByTenant(ownerId, begin, end);
      return buildSummaryModel(workorders);
   }

   public static TableModel ownerModelForId(int ownerId, Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByUnit(ownerId, begin, end);
      return buildSummaryModel(workorders);
   }

   public static TableModel tenantModelForId(int ownerId, Date begin, Date end)
         throws ReportException2 {
      Vector workorders = WorkorderRepository.loadWorkordersByVendor(ownerId, begin, end);
      return buildSummaryModel(workorders);
   }


}
