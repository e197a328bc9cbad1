/*
 * Backs a building's insurance list. createRows sorts the policy vector and turns each policy into
 * one row, with the status first and the policy object last. The sortable model treats columns 4
 * and 5 as dates, and configureColumns hides column 6 so that the record stays reachable without
 * being shown. loadData hands control to the owner's viewItem.
 */
package unnamed;

import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * The insurance policies of a building: type, company, policy number and dates; the last,
 * hidden column holds the InsurancePolicy itself.
 */
public class InsurancePolicyTableModel extends UniqueTableModel {
	private static final String[] columnNames = new String[] { " ", "Type", "Company", "Policy #",
			"Start Date", "End Date", "data" };
	private final InsuranceListPanel owner;
	private final DeleteCellRenderer statusRenderer = new DeleteCellRenderer();
	private Vector policies;

	public InsurancePolicyTableModel(InsuranceListPanel owner, String title) {
		super(owner, "InsurancePolicyTableModel");
		this.owner = owner;
	}

	public void setPolicies(Vector policies) {
		// The caller's vector is kept by reference, not copied.
		this.policies = policies;
		refresh();
	}

	public void setPolicies(DatabaseRecord record) {
		setListModel(record);
		refresh();
	}

	/** Shows the marked changes of the policies again. */
	public void commit() {
		refresh();
	}

	public Object getRowObject(int column) {
		return getSelectedValue(column);
	}

	public Object getPolicyAt(int row, int column) {
		return getObjectAt(row, column);
	}

	public Object[][] createRows() {
		// With no vector set, the table is empty rather than failing.
		if (policies == null)
			return new Object[0][];
		// This sorts the vector passed to setPolicies in place, so the caller's list takes the
		// same order.
		Collections.sort(policies, new NameComparator3());
		Object[][] rows = new Object[policies.size()][];
		for (int i = 0; i < policies.size(); i++) {
			InsurancePolicy policy = (InsurancePolicy) policies.elementAt(i);
			// The policy itself goes in column 6, so a selected row leads back to its record
			// through getRowObject or getPolicyAt.
			rows[i] = new Object[] { policy.getStatus(), policy.getFrequency(), policy.getLastName(),
					policy.getLateFee(), policy.getLeaseEndDate(), policy.getLeaseBeginDate(), policy };
		}
		return rows;
	}

	/**
	 * Columns 4 and 5 hold dates, so the date renderer and date sorting apply to them.
	 */
	public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
		return new SafeSortableTableModel(this, new ObjectTableModel(rows, headers)) {
			public Class getColumnClass(int column) {
				// Declaring these columns as Date makes the table use the Date renderer installed
				// in configureRenderers.
				return (column == 4 || column == 5) ? Date.class : String.class;
			}

			protected ComparatorContext getColumnComparatorContext(int column) {
				// Columns 4 and 5 sort with the date comparator, and every other column uses the
				// plain comparator.
				return (column == 4 || column == 5) ? SortableTablePanel.dateComparator
						: SortableTablePanel.plainComparator;
			}
		};
	}

	public Object[] createHeaders() {
		return columnNames;
	}

	public void configureColumns() {
		setColumnWidth(1, 100);
		setColumnWidth(2, 150);
		hideColumn(6);
	}

	public void configureRenderers() {
		TableColumn column = getColumnModel2().getColumn(0);
		column.setCellRenderer(statusRenderer);
		// The status column is capped at 10 pixels, just wide enough for the delete renderer's
		// cell.
		column.setMaxWidth(10);
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
	}

	public void loadData() {
		owner.viewItem();
	}
}
