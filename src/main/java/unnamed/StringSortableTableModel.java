package unnamed;

import javax.swing.table.TableModel;

/**
 * Sorting view of the e-mail contact list: every column is text and sorts as text, as in the
 * contacts import list, whose model never reads its owner.
 */
class StringSortableTableModel extends StringSortableTableModel2 {
	final ContactListPanel owner;

	StringSortableTableModel(ContactListPanel owner, TableModel tableModel) {
		// The base model gets no owner; this class keeps its own reference instead.
		super(null, tableModel);
		this.owner = owner;
	}
}
