/*
 * Loads, saves and deletes suggested receipts in the suggestedreceipt table along with their
 * payments. queryAll joins each receipt with its payments and tenant, then folds the joined rows
 * back into one SelectionState per receipt with the payment amounts summed. save chooses update or
 * insert from the receipt id, where the action "delete" turns either into removing or skipping the
 * row, and then saves the payments linked to that id. SQL errors are rethrown as ReportException2
 * carrying the driver's message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class SuggestedReceiptDao extends DatabaseHelper {

	public static SelectionState[] loadAll() throws ReportException2 {
		Vector v = queryAll();
		// The same receipts as queryAll, as an array.
		return (SelectionState[]) v.toArray(new SelectionState[v.size()]);
	}

	public static Vector queryAll() throws ReportException2 {
		Connection con = DatabaseManager.getConnection();
		Vector v = new Vector();
		// The LEFT JOIN gives one row per payment, or one row without a payment for a receipt that
		// has none; the ORDER BY on id keeps each receipt's rows together, which the grouping
		// below depends on.
		String sql = "SELECT suggestedreceipt.*, "
				+ "suggestedReceiptPayments.amount AS paymentsTotal, "
				+ TenantDao.getTenantNameColumns() + " FROM suggestedreceipt "
				+ "LEFT JOIN suggestedreceiptpayments ON "
				+ "suggestedreceipt.ID=suggestedreceiptpayments.suggestedreceiptID "
				+ "LEFT JOIN tenant ON suggestedreceipt.tenant=tenant.ID "
				+ "ORDER BY suggestedreceipt.id ASC";
		try {
			Statement statement = con.createStatement();
			ResultSet resultSet = statement.executeQuery(sql);
			SelectionState receipt = new SelectionState();
			SelectionState current = new SelectionState();
			while (resultSet.next()) {
				receipt = SuggestedReceiptDao.fromResultSet(resultSet);
				// A row whose id differs from the current receipt starts a new receipt and takes
				// the tenant columns from this row; later rows with the same id only add their
				// amount. For example, receipt 7 with payments of 10 and 15 comes back as two rows
				// and yields one receipt to whose total both amounts are added.
				if (receipt.getReceiptId() != current.getReceiptId()) {
					current = receipt;
					com.drarara.data.Tenant tenantSummary = TenantDao
							.mapTenantSummaryRow(resultSet);
					current.setTenant(tenantSummary);
					v.add(current);
				}
				double paymentsTotal = current.getPaymentsTotal()
						+ MoneyFormat.parseAmount(DateUtil.getStringOrEmpty(
								resultSet, "paymentsTotal"));
				current.setPaymentsTotal(paymentsTotal);
			}
			resultSet.close();
			statement.close();
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
		return v;
	}

	public static boolean save(SelectionState receipt) throws ReportException2 {
		// An id above -1 means the receipt is already stored; -1 or below goes to insert.
		if (receipt.getReceiptId() > -1) {
			update(receipt);
		} else {
			insert(receipt);
		}
		// This must run after insert, because payments are linked to the id that insert sets. A
		// receipt marked "delete" is gone or never inserted, so its payments are not saved.
		if (!"delete".equals(receipt.getAction())) {
			saveChildren(receipt);
		}
		return true;

	}

	/**
	 * Replaces the receipt's payment list with the payments stored under its id.
	 */
	public static void reloadReceipt(SelectionState receipt) throws ReportException2 {
		Vector v = SuggestedReceiptPaymentDao.findByReceiptId(receipt
				.getReceiptId());
		receipt.setPayments(v);
	}

	private static boolean saveChildren(SelectionState receipt)
			throws ReportException2 {
		Vector v = receipt.getPayments();
		for (int i = 0; i < v.size(); i++) {
			// Each payment is given the receipt's id, which after an insert is the newly generated
			// id.
			SelectedIdHolder payment = (SelectedIdHolder) v.elementAt(i);
			payment.setSelectedId(receipt.getReceiptId());
		}
		return SuggestedReceiptPaymentDao.saveAll(receipt.getPayments());
	}

	private static boolean update(SelectionState receipt)
			throws ReportException2 {
		if ("delete".equals(receipt.getAction())) {
			// Removes the stored row instead of updating it.
			return delete(receipt.getReceiptId());
		}
		Connection con = DatabaseManager.getConnection();
		boolean result = true;
		try {

			PreparedStatement pst = con
					.prepareStatement("UPDATE suggestedReceipt SET date=?, type=?, landlord=?, tenant=?, startDate=?, endDate=?, scheduledReceiptID=? WHERE id= ?");
			pst.setDate(1, receipt.getDate());
			pst.setInt(2, receipt.getType());
			pst.setInt(3, receipt.getLandlordId());
			pst.setInt(4, receipt.getTenantId());
			pst.setDate(5, receipt.getStartDate());
			pst.setDate(6, receipt.getEndDate());
			pst.setInt(7, receipt.getSelectedIndex());
			pst.setInt(8, receipt.getReceiptId());
			// executeUpdate returns the number of rows changed, so an update that succeeds returns
			// true here. save ignores this value.
			result = pst.executeUpdate() > 0;
			pst.close();
		} catch (SQLException se) {
			throw new ReportException2(se.getMessage());
		}

		return result;
	}

	private static boolean insert(SelectionState receipt)
			throws ReportException2 {
		// The id comes from IdGenerator before the row is written.
		return insertWithId(receipt, IdGenerator.nextId());
	}

	private static boolean insertWithId(SelectionState receipt, int id)
			throws ReportException2 {
		if ("delete".equals(receipt.getAction())) {
			// A receipt marked "delete" that was never stored needs no row, so nothing is written.
			return true;
		}
		Connection con = DatabaseManager.getConnection();
		boolean result = true;
		try {

			PreparedStatement pst = con
					.prepareStatement("INSERT INTO suggestedReceipt VALUES(?,?,?,?,?,?,?,?)");
			pst.setInt(1, id);
			pst.setDate(2, receipt.getDate());
			pst.setInt(3, receipt.getType());
			pst.setInt(4, receipt.getLandlordId());
			pst.setInt(5, receipt.getTenantId());
			pst.setDate(6, receipt.getStartDate());
			pst.setDate(7, receipt.getEndDate());
			pst.setInt(8, receipt.getSelectedIndex());
			result = pst.executeUpdate() > 0;
			pst.close();
			// The id is set only after the insert has run, so saveChildren links the payments to
			// the stored row.
			receipt.setReceiptId(id);
		} catch (SQLException se) {
			throw new ReportException2(se.getMessage());
		}

		return result;
	}

	public static boolean delete(int id) throws ReportException2 {
		return deleteRecord(id, "suggestedReceipt");
	}

	/**
	 * Maps only the receipt's own columns, with scheduledReceiptID going into selectedIndex;
	 * tenant and payment columns are read in queryAll.
	 */
	private static SelectionState fromResultSet(ResultSet resultSet)
			throws SQLException {
		SelectionState receipt = new SelectionState();
		receipt.setReceiptId(resultSet.getInt("id"));
		receipt.setDate(resultSet.getDate("date"));
		receipt.setType(resultSet.getInt("type"));
		receipt.setLandlordId(resultSet.getInt("landlord"));
		receipt.setTenantId(resultSet.getInt("tenant"));
		receipt.setStartDate(resultSet.getDate("startDate"));
		receipt.setEndDate(resultSet.getDate("endDate"));
		receipt.setSelectedIndex(resultSet.getInt("scheduledReceiptID"));
		return receipt;
	}

}
