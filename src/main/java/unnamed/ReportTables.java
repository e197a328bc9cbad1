/*
 * Builds the Swing table models behind the property reports. Each static builder fetches records
 * from VacantUnitRepository or LeaseDao and flattens each record into a row of formatted dates,
 * addresses and money. It then wraps the rows in a report-specific TableModel. The lease-schedule
 * reports first expand each lease into one SettingsCopier per period through collectLeases or
 * collectLeasesFor. These walk the lease's completed date forward with
 * PaymentFrequencies.advanceDate and keep only periods inside the report range. A lease with
 * neither its own due date nor a report end date stops those reports with a message and an empty
 * model.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.TableModel;

public class ReportTables {

    public ReportTables() {
    }

    public static TableModel buildingTableModel(int id)
    {
        return rowsToTableModel(VacantUnitRepository.getVacantUnitsByLandlord(id));
    }

    /**
     * Shared by the per-landlord and all-buildings views. It produces seven String columns per
     * unit, with column 0 taken from BuildingDisplay.firstNonBlank over the unit's name and type.
     * An empty unit array yields an empty model.
     */
    private static TableModel rowsToTableModel(ReportParameter units[])
    {
        String rows[][] = new String[units.length][];
        for(int i = 0; i < units.length; i++)
        {
            rows[i] = new String[7];
            rows[i][0] = BuildingDisplay.firstNonBlank(units[i].getName(), units[i].getType());
            rows[i][1] = units[i].getValue();
            rows[i][2] = units[i].getType();
            rows[i][3] = units[i].getFormat();
            rows[i][4] = units[i].getUnit();
            rows[i][5] = units[i].getLabel();
            rows[i][6] = units[i].getDescription();
        }

        return new BuildingAddressTableModel(rows);
    }

    public static TableModel allBuildingsTableModel()
    {
        return rowsToTableModel(VacantUnitRepository.getAllVacantUnits());
    }

    /**
     * Uses the same six value columns as rowsToTableModel without the leading name column, wrapped
     * in UnitTableModel instead.
     */
    public static TableModel buildingDetailsTableModel(int id)
    {
        ReportParameter units[] = VacantUnitRepository.getVacantUnitsByBuilding(id);
        String rows[][] = new String[units.length][];
        for(int i = 0; i < units.length; i++)
        {
            rows[i] = new String[6];
            rows[i][0] = units[i].getValue();
            rows[i][1] = units[i].getType();
            rows[i][2] = units[i].getFormat();
            rows[i][3] = units[i].getUnit();
            rows[i][4] = units[i].getLabel();
            rows[i][5] = units[i].getDescription();
        }

        return new UnitTableModel(rows);
    }

    /**
     * Six columns: issue date, due date, the vendor and contact address, getAlternate, getPhone
     * formatted as money, and getReportedBy unchanged. Unlike paymentsModel, it has no summary
     * column and does not money-format getReportedBy.
     */
    public static TableModel paymentsByBuildingModel(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        WorkOrder workOrders[] = LeaseDao.getBuildingLeasesInRange(id, startDate, endDate);
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.length; i++)
        {
            Object row[] = new Object[6];
            row[0] = DateUtil.formatDate(workOrders[i].getIssueDate());
            row[1] = DateUtil.formatDate(workOrders[i].getDueDate());
            row[2] = AddressFormatter.formatAddress(workOrders[i].getVendor(), workOrders[i].getContact());
            row[3] = workOrders[i].getAlternate();
            row[4] = MoneyFormat.format(workOrders[i].getPhone());
            row[5] = workOrders[i].getReportedBy();
            rows.add(row);
        }

        return new LeaseTableModel2(toRows(rows));
    }

    /**
     * Seven columns, adding getSummary at index 3. leaseRollByBuildingModel builds the identical
     * layout from a per-id query, and both wrap the rows in LeaseDepositTableModel.
     */
    public static TableModel paymentsModel(Date startDate, Date endDate)
        throws ReportException2
    {
        WorkOrder workOrders[] = LeaseDao.getLeasesByEndDate(startDate, endDate);
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.length; i++)
        {
            Object row[] = new Object[7];
            row[0] = DateUtil.formatDate(workOrders[i].getIssueDate());
            row[1] = DateUtil.formatDate(workOrders[i].getDueDate());
            row[2] = AddressFormatter.formatAddress(workOrders[i].getVendor(), workOrders[i].getContact());
            row[3] = workOrders[i].getSummary();
            row[4] = workOrders[i].getAlternate();
            row[5] = MoneyFormat.format(workOrders[i].getPhone());
            row[6] = MoneyFormat.format(workOrders[i].getReportedBy());
            rows.add(row);
        }

        return new LeaseDepositTableModel(toRows(rows));
    }

    public static TableModel leaseRollByBuildingModel(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        WorkOrder workOrders[] = LeaseDao.getLandlordLeasesDetailed(id, startDate, endDate);
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.length; i++)
        {
            Object row[] = new Object[7];
            row[0] = DateUtil.formatDate(workOrders[i].getIssueDate());
            row[1] = DateUtil.formatDate(workOrders[i].getDueDate());
            row[2] = AddressFormatter.formatAddress(workOrders[i].getVendor(), workOrders[i].getContact());
            row[3] = workOrders[i].getSummary();
            row[4] = workOrders[i].getAlternate();
            row[5] = MoneyFormat.format(workOrders[i].getPhone());
            row[6] = MoneyFormat.format(workOrders[i].getReportedBy());
            rows.add(row);
        }

        return new LeaseDepositTableModel(toRows(rows));
    }

    public static TableModel ownersByBuildingModel(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        Vector rows = new Vector();
        Vector workOrders = LeaseDao.getBuildingLeaseRows(id, startDate, endDate);
        for(int i = 0; i < workOrders.size(); i++)
        {
            WorkOrder workOrder = (WorkOrder)workOrders.elementAt(i);
            // A row is dropped when its priority is -1 or differs from id, or when getPhone is
            // blank or parses to 0, so an amount of 0.00 is skipped even for the matching id. The
            // blank test comes first, so MoneyFormat.parse never receives a blank string.
            if(workOrder.getPriority() == -1 || workOrder.getPriority() != id || StringUtil.isBlank(workOrder.getPhone()) || MoneyFormat.parse(workOrder.getPhone()) == 0.0D)
                continue;
            Object row[] = new Object[7];
            row[0] = AddressFormatter.formatAddress(workOrder.getVendor(), workOrder.getContact());
            row[1] = workOrder.getBuilding().getAddress();
            row[2] = workOrder.getBuilding().getCity();
            row[3] = workOrder.getBuilding().getState();
            row[4] = DateUtil.formatDate(workOrder.getIssueDate());
            row[5] = DateUtil.formatDate(workOrder.getDueDate());
            row[6] = MoneyFormat.format(workOrder.getPhone());
            rows.add(row);
        }

        return new RentRollTableModel2(toRows(rows));
    }

    public static TableModel ownerAddressModel(Date startDate, Date endDate)
        throws ReportException2
    {
        Vector workOrders = LeaseDao.getAllLeaseRows(startDate, endDate);
        // Sorting happens before filtering and flattening, so row order follows NameComparator4
        // over the WorkOrder records. row[0] keeps the building object itself rather than
        // formatted text.
        Collections.sort(workOrders, new NameComparator4());
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.size(); i++)
        {
            WorkOrder workOrder = (WorkOrder)workOrders.elementAt(i);
            if(StringUtil.isBlank(workOrder.getPhone()) || MoneyFormat.parse(workOrder.getPhone()) == 0.0D)
                continue;
            Object row[] = new Object[8];
            row[0] = workOrder.getBuilding();
            row[1] = AddressFormatter.formatAddress(workOrder.getVendor(), workOrder.getContact());
            row[2] = workOrder.getBuilding().getAddress();
            row[3] = workOrder.getBuilding().getCity();
            row[4] = workOrder.getBuilding().getState();
            row[5] = DateUtil.formatDate(workOrder.getIssueDate());
            row[6] = DateUtil.formatDate(workOrder.getDueDate());
            row[7] = MoneyFormat.format(workOrder.getPhone());
            rows.add(row);
        }

        return new BuildingSubtotalModel(toRows(rows));
    }

    public static TableModel ownerAddressByBuildingModel(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        Vector workOrders = LeaseDao.getLandlordLeaseRows(id, startDate, endDate);
        // Same eight-column layout and zero-amount filter as ownerAddressModel, but limited to one
        // id's rows and ordered by NameComparator6.
        Collections.sort(workOrders, new NameComparator6());
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.size(); i++)
        {
            WorkOrder workOrder = (WorkOrder)workOrders.elementAt(i);
            if(StringUtil.isBlank(workOrder.getPhone()) || MoneyFormat.parse(workOrder.getPhone()) == 0.0D)
                continue;
            Object row[] = new Object[8];
            row[0] = workOrder.getBuilding();
            row[1] = AddressFormatter.formatAddress(workOrder.getVendor(), workOrder.getContact());
            row[2] = workOrder.getBuilding().getAddress();
            row[3] = workOrder.getBuilding().getCity();
            row[4] = workOrder.getBuilding().getState();
            row[5] = DateUtil.formatDate(workOrder.getIssueDate());
            row[6] = DateUtil.formatDate(workOrder.getDueDate());
            row[7] = MoneyFormat.format(workOrder.getPhone());
            rows.add(row);
        }

        return new BuildingSubtotalModel(toRows(rows));
    }

    public static TableModel ownersModel(Date startDate, Date endDate)
        throws ReportException2
    {
        Vector rows = new Vector();
        // Same seven-column layout and zero-amount filter as ownersByBuildingModel, but across all
        // rows from getLeaseRowsByDate with no priority check.
        Vector workOrders = LeaseDao.getLeaseRowsByDate(startDate, endDate);
        for(int i = 0; i < workOrders.size(); i++)
        {
            WorkOrder workOrder = (WorkOrder)workOrders.elementAt(i);
            if(StringUtil.isBlank(workOrder.getPhone()) || MoneyFormat.parse(workOrder.getPhone()) == 0.0D)
                continue;
            Object row[] = new Object[7];
            row[0] = AddressFormatter.formatAddress(workOrder.getVendor(), workOrder.getContact());
            row[1] = workOrder.getBuilding().getAddress();
            row[2] = workOrder.getBuilding().getCity();
            row[3] = workOrder.getBuilding().getState();
            row[4] = DateUtil.formatDate(workOrder.getIssueDate());
            row[5] = DateUtil.formatDate(workOrder.getDueDate());
            row[6] = MoneyFormat.format(workOrder.getPhone());
            rows.add(row);
        }

        return new RentRollTableModel2(toRows(rows));
    }

    public static TableModel expiringLeasesModel(Date startDate, Date endDate)
        throws ReportException2
    {
        Vector leases = null;
        try {
            // A SaveException carries the formatted address of a lease that has no due date while
            // the report also has no end date. The user is told, and an empty TotalsTableModel is
            // returned instead of the exception propagating.
            leases = collectLeases(LeaseDao.getLeasesInRange(startDate, endDate), startDate, endDate);
        } catch (SaveException e) {
            MessageDialogs.showMessage("At least one lease will never terminate.\n\n" + "Please enter in either a an \"End date\" for \n" + "this report or for the lease for\n\n" + "Tenant: " + e.getMessage() + "\n\n",
            								"Error Generating Report");
            return new TotalsTableModel(toRows(new Vector()));
        }
        Vector rows = new Vector();
        for (Iterator iterator = leases.iterator(); iterator.hasNext();)
        {
            SettingsCopier lease = (SettingsCopier)iterator.next();
                        // The row is sized from TotalsTableModel.defaultColumnCount but filled at
                        // indexes 0 to 7, so that count must be at least 8.
                        Object row[] = new Object[TotalsTableModel.defaultColumnCount];
                        row[0] = lease.getSummary();
                        row[1] = lease.getAlternate();
                        row[2] = AddressFormatter.formatAddress(lease.getVendor(), lease.getContact());
                        row[3] = lease.getNote();
                        row[4] = DateUtil.formatDate(lease.getCompletedDate());
                        row[5] = MoneyFormat.format(lease.getPhone());
                        row[6] = MoneyFormat.format(lease.getNotes());
                        row[7] = MoneyFormat.format(lease.getReportedBy());
                        rows.add(row);
        }

        return new TotalsTableModel(toRows(rows));
    }

    public static TableModel expiringLeasesByBuildingModel(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        Vector leases = null;
        try {
            leases = collectLeases(LeaseDao.getBuildingLeasesDetailed(id, startDate, endDate), startDate, endDate);
        } catch (SaveException e) {
            MessageDialogs.showMessage("At least one lease will never terminate.\n\n" + "Please enter in either a an \"End date\" for \n" + "this report or for the lease for\n\n" + "Tenant: " + e.getMessage() + "\n\n",
            								"Error Generating Report");
            return new RentRollTableModel3(toRows(new Vector()));
        }
        Vector rows = new Vector();
        for (Iterator iterator = leases.iterator(); iterator.hasNext();)
        {
            SettingsCopier lease = (SettingsCopier)iterator.next();
                        // Seven fields without the summary column, so
                        // RentRollTableModel3.columnCount must be at least 7.
                        Object row[] = new Object[RentRollTableModel3.columnCount];
                        row[0] = lease.getAlternate();
                        row[1] = AddressFormatter.formatAddress(lease.getVendor(), lease.getContact());
                        row[2] = lease.getNote();
                        row[3] = DateUtil.formatDate(lease.getCompletedDate());
                        row[4] = MoneyFormat.format(lease.getPhone());
                        row[5] = MoneyFormat.format(lease.getNotes());
                        row[6] = MoneyFormat.format(lease.getReportedBy());
                        rows.add(row);
        }

        return new RentRollTableModel3(toRows(rows));
    }

    public static TableModel leaseModel(Date startDate, Date endDate)
        throws ReportException2
    {
        // Both callers shown pass byBuilding false, so column 0 holds the lease summary and the
        // comparator is built with false.
        return leaseRowsModel(LeaseDao.getLeasesByDateRange(startDate, endDate), startDate, endDate, false);
    }

    public static TableModel leaseModelByBuilding(int id, Date startDate, Date endDate)
        throws ReportException2
    {
        return leaseRowsModel(LeaseDao.getLandlordLeasesInRange(id, startDate, endDate), startDate, endDate, false);
    }

    /**
     * Expands every work order into its per-period leases and flattens each one into an
     * eight-field row sized by RentRollTableModel.columnCount. All rows are then sorted together
     * with BuildingNameComparator.
     */
    private static TableModel leaseRowsModel(WorkOrder workOrders[], Date startDate, Date endDate, boolean byBuilding)
    {
        Vector rows = new Vector();
        for(int i = 0; i < workOrders.length; i++)
        {
            Vector leases = new Vector();
            try {
				leases = collectLeasesFor(workOrders[i], startDate, endDate);
			} catch (SaveException e) {
	            MessageDialogs.showMessage("At least one lease will never terminate.\n\n" +
	                    "Please enter in either a an \"End date\" for \n" +
	                    "this report or for the lease for\n\n" +
	                    "Tenant: "+e.getMessage()+"\n\n",
	            		"Error Generating Report");
	            // Returning here discards rows already built for earlier work orders, so one lease
	            // with no end empties the whole report.
	            return new RentRollTableModel(toRows( new Vector()));
			}

            Object row[];
            SettingsCopier lease;
            // rows.add(row) sits in the loop's update clause, so each row is added only after its
            // fields have been filled.
            for(Iterator iterator = leases.iterator(); iterator.hasNext(); rows.add(row))
            {
                lease = (SettingsCopier)iterator.next();
                row = new Object[RentRollTableModel.columnCount];
                if(byBuilding)
                    row[0] = lease.getBuilding();
                else
                    row[0] = lease.getSummary();
                row[1] = lease.getAlternate();
                row[2] = AddressFormatter.formatAddress(lease.getVendor(), lease.getContact());
                row[3] = lease.getNote();
                row[4] = DateUtil.formatDate(lease.getCompletedDate());
                row[5] = MoneyFormat.format(lease.getPhone());
                row[6] = MoneyFormat.format(lease.getNotes());
                row[7] = MoneyFormat.format(lease.getReportedBy());
            }

        }

        Collections.sort(rows, new BuildingNameComparator(byBuilding));
        return new RentRollTableModel(toRows(rows));
    }

    /**
     * True when endDate is null, when DateUtil.isBeforeMinDate(endDate) holds, or when date is
     * before or on the same day as endDate. For example, with endDate Mar 31, Mar 31 passes
     * through isSameDay and Apr 1 fails.
     */
    private static boolean isOpenEndedRange(Date date, Date endDate)
    {
        return endDate == null || DateUtil.isBeforeMinDate(endDate) || DateUtils.isBefore(date, endDate) || DateUtils.isSameDay(date, endDate);
    }

    /**
     * Same test as isOpenEndedRange, applied to the lease due date, but without the null check. It
     * relies on DateUtil.isBeforeMinDate for an unset due date.
     */
    private static boolean isClosedRange(Date date, Date endDate)
    {
        return DateUtil.isBeforeMinDate(endDate) || DateUtils.isBefore(date, endDate) || DateUtils.isSameDay(date, endDate);
    }

    /**
     * Expands each work order into one SettingsCopier per period, starting at its start date and
     * ending at the earlier of the report end and its due date. Only periods that fall between
     * startDate and endDate are kept.
     */
    public static Vector collectLeases(WorkOrder workOrders[], Date startDate, Date endDate) throws SaveException
    {
        Vector leases = new Vector();
        for(int i = 0; i < workOrders.length; i++)
        {
            // Work orders with a blank getAssignee, the value passed to advanceDate, are skipped
            // and produce no periods.
            if(StringUtil.isBlank(workOrders[i].getAssignee()))
                continue;
            // With both the due date and the report end unset, both range tests stay true and the
            // period loop would never stop. The tenant address is thrown as a SaveException
            // instead.
            if(DateUtil.isBeforeMinDate(workOrders[i].getDueDate()) && DateUtil.isBeforeMinDate(endDate))
            {
                throw new SaveException(AddressFormatter.formatAddress(workOrders[i].getVendor(),workOrders[i].getContact()));
            }
            // startDate is a parameter here, so once it is replaced by now it stays replaced for
            // every later work order in the same call.
            if(DateUtil.isBeforeMinDate(workOrders[i].getIssueDate()) && DateUtil.isBeforeMinDate(startDate))
            	startDate = DateUtils.now();
            // This changes the caller's work order: its completed date becomes the cursor that
            // steps through the periods.
            workOrders[i].setCompletedDate(resolveStartDate(workOrders[i].getIssueDate(), startDate));
            // one entry per period, up to the report end and the lease end
            for(; isOpenEndedRange(workOrders[i].getCompletedDate(), endDate) && isClosedRange(workOrders[i].getCompletedDate(), workOrders[i].getDueDate()); workOrders[i].setCompletedDate(PaymentFrequencies.advanceDate(workOrders[i].getCompletedDate(), workOrders[i].getAssignee())))
            {
                // Each period is cloned before the cursor advances, so the clone keeps that
                // period's date. Clones outside the range are dropped, but the cursor still
                // advances. For example, if advanceDate steps Jan 15 to Feb 15 and onward, with a
                // due date of Mar 31 and a report of Feb 1 to Apr 30: Jan 15 is cloned and
                // dropped, Feb 15 and Mar 15 are kept, and Apr 15 ends the loop.
                SettingsCopier lease = SettingsCopier.cloneFrom(workOrders[i]);
                if(DateUtils.isInRange(lease.getCompletedDate(), startDate, endDate))
                    leases.add(lease);
            }

        }

        return leases;
    }

    // the given date, else the first day of the month of the fallback (or of the current month)
    private static Date resolveStartDate(Date date, Date fallback) {
        // A lease with a usable issue date always starts its periods on that date, whatever the
        // report range.
        if (!DateUtil.isBeforeMinDate(date))
            return date;
        if (DateUtil.isBeforeMinDate(fallback))
            return DateUtils.firstDayOfMonth();
        return DateUtils.firstDayOfMonthOf(fallback);
    }

    /**
     * Single-work-order version of collectLeases with the same throw and period rules. A blank
     * getAssignee returns an empty Vector, and replacing startDate with now affects only this
     * call.
     */
    private static Vector collectLeasesFor(WorkOrder workOrder, Date startDate, Date endDate) throws SaveException
    {
        Vector leases = new Vector();
        if(StringUtil.isBlank(workOrder.getAssignee()))
            return leases;
        if(DateUtil.isBeforeMinDate(workOrder.getDueDate()) && DateUtil.isBeforeMinDate(endDate))
            throw new SaveException(AddressFormatter.formatAddress(workOrder.getVendor(), workOrder.getContact()));
        if(DateUtil.isBeforeMinDate(workOrder.getIssueDate()) && DateUtil.isBeforeMinDate(startDate))
        	startDate = DateUtils.now();
        workOrder.setCompletedDate(resolveStartDate(workOrder.getIssueDate(), startDate));
        while(isOpenEndedRange(workOrder.getCompletedDate(), endDate) && isClosedRange(workOrder.getCompletedDate(), workOrder.getDueDate()))
        {
            SettingsCopier lease = SettingsCopier.cloneFrom(workOrder);
            if(DateUtils.isInRange(lease.getCompletedDate(), startDate, endDate))
                leases.add(lease);
            // Advancing only after the clone matches the update clause of the loop in
            // collectLeases.
            workOrder.setCompletedDate(PaymentFrequencies.advanceDate(workOrder.getCompletedDate(), workOrder.getAssignee()));
        }
        return leases;
    }

    /**
     * Each element must be an Object[]. The cast shares the row arrays rather than copying them,
     * and an empty Vector yields a zero-length array.
     */
    private static Object[][] toRows(Vector vRows)
    {
        Object rows[][] = new Object[vRows.size()][];
        for(int i = 0; i < vRows.size(); i++)
            rows[i] = (Object[])vRows.elementAt(i);
        return rows;
    }
}
