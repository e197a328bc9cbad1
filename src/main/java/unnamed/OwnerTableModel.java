/*
 * List panel that shows building owners in a sortable table. createRows first sorts the owner
 * vector in place with a DescriptionComparator, then turns each owner into one row.
 * configureColumns hides the last column, "data", which holds the owner object itself, and
 * configureRenderers sets up the marker and percentage columns.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class OwnerTableModel extends SelectableListPanel {
	private DeleteCellRenderer percentRenderer = new DeleteCellRenderer();
	private ColumnAlignRenderer ownerRenderer = new ColumnAlignRenderer();
	private Vector owners;
	private DescriptionComparator sortComparator;
	public static final String COLUMN_NAMES[] = {
		" ", "Name", "Address", "Phone", "E-mail", "% Owned", "data"
	};

	public OwnerTableModel(AbstractReportPanel reportPanel) {
		super(reportPanel, "2612050305pm");
		owners = new Vector();
		sortComparator = new DescriptionComparator(this);
	}

	public void loadData() {
		onRowActivated();
	}

	public TableColumnModel getColumns() {
		return getColumnModel2();
	}

	public void setDataColumn(int column) {
		hideColumn(column);
	}

	public int getSelectedRow() {
		return getTable().getSelectedRow();
	}

	public int[] getSelectedRows() {
		return getTable().getSelectedRows();
	}

	public void setOwners(DatabaseRecord record) {
		setListModel(record);
	}

	/**
	 * Keeps the caller's vector rather than a copy, so later sorting also reorders the caller's
	 * list.
	 */
	public void setOwners(Vector vector) {
		owners = vector;
	}
	@Override
	public Object[][] createRows() {
		// A null list yields null rows. Every element must be a BuildingInfo, or the cast fails.
		if(owners == null)
			return (Object[][])null;
		installHeaderListener();
		Object rows[][] = new Object[owners.size()][];
		for(int i = 0; i < owners.size(); i++) {
			BuildingInfo owner = (BuildingInfo)owners.elementAt(i);
			rows[i] = (new Object[] {
				owner.getIndicator(), owner.getDescription(), owner.getAddress(), owner.getCounty(), owner.getCode(), owner.getAmount(), owner
			});
		}

		return rows;
	}
	@Override
	public void configureRenderers() {
		TableColumn column = getColumns().getColumn(0);
		column.setCellRenderer(percentRenderer);
		// Column 0 is capped at 10 pixels, and column 5 is "% Owned".
		column.setMaxWidth(10);
		getColumns().getColumn(5).setCellRenderer(ownerRenderer);
	}
	@Override
	public SortableTableModel createSortableModel(Object rows[][], Object columnNames[]) {
		return new ColumnComparatorTableModel2(this, new ObjectTableModel(rows, columnNames));
	}
	@Override
	public Object[] createHeaders() {
		return COLUMN_NAMES;
	}
	/**
	 * Despite its name, this only sorts the owners, and it does nothing while the list is null.
	 */
	public void installHeaderListener() {
		if(owners != null)
			Collections.sort(owners, sortComparator);
	}
	@Override
	public void configureColumns() {
		setDataColumn(6);
	}
}
