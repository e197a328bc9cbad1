/*
 * A non-editable combo box of categories whose contents depend on a mode that must be chosen
 * before reloadItems runs. Mode 0 takes the list from LateFeeSection, while modes 1 and 2 take one
 * of two CategoryDao lists, which are sorted and get the all-categories entry at the top.
 * reloadItems replaces the whole model each time and returns the loaded Vector; the selection
 * helpers cast the selected item to Category.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class CategoryComboBox extends JComboBox {

	private Category selectedCategory = new Category();

	private int mode = 0;

	private Vector items;

	public CategoryComboBox() {
		super();
		this.setRenderer(new CategoryListCellRenderer(this));
		this.setEditable(false);
		this.setMaximumRowCount(15);
		this.setOpaque(false);
		this.selectedCategory = FilterOptions.ALL_CATEGORY;

	}

	public void setModeFirst() {
		mode = 1;
	}

	public void setModeSecond() {
		mode = 2;
	}

	public void setModeDefault() {
		mode = 0;
	}

	/**
	 * Goes back to listing every category.
	 */
	public void clearItems() {
		setModeDefault();
	}

	public Vector loadItems() throws DatabaseException {
		return reloadItems();
	}

	public Vector reloadItems() throws DatabaseException {
		// While AppFlags.enabled is set, an empty Vector is returned and neither items nor the
		// model is changed.
		if (AppFlags.enabled) {
			return new Vector();
		}

		if (mode == 0) {

			items = LateFeeSection.getInstance().getCategories();
		} else if (mode == 1) {
			Vector categories = CategoryDao
					.getTypeZeroCategories();
			items = categories;

		} else if (mode == 2) {

			items = CategoryDao.getTypeOneCategories();

		}
		// Only the DAO lists are sorted and get ALL_CATEGORY at index 0; the mode 0 list goes into
		// the model as returned.
		if (mode != 0) {
			Collections.sort(items, new CategoryComparator());
			items.add(0, this.selectedCategory);
		}
		this.setModel(new DefaultComboBoxModel(items));
		return items;
	}

	public Category getSelectedCategory() {

		return (Category) getSelectedItem();

	}

	/**
	 * With nothing selected, the cast yields null and getId throws NullPointerException.
	 */
	public int getSelectedCategoryId() {
		return ((Category) getSelectedItem()).getId();

	}

	public void selectCategoryById(int id) {

		// Linear search for the first item with a matching id; if none matches, the current
		// selection is left as it was.
		for (int i = 0; i < this.getItemCount(); i++) {
			if (((Category) this.getItemAt(i)).getId() == id) {
				this.setSelectedIndex(i);
				return;
			}
		}
	}
}
