/*
 * Pairs a category table with a data panel: showData hands the selected category to the data panel
 * before the superclass shows it, while setData always throws.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

public class CategoryWorkArea extends CardTablePanel {
	
	private InvoiceHolder panel;

	private CategoryPanelController controller;

	public CategoryWorkArea(CardPanel parent) {
		super(parent);
		panel.setRecord(parent);
	}

	public void setData(DatabaseRecord record) {
		throw new AppException2("0206030139am");
	}

	public void showData(Object b) {
		panel.setCategory((Category) b);
		super.showData(b);
	}

	public TabbedEntryPanel createDataPanel() {
		panel = new InvoiceHolder(this, getContext());
		return panel;
	}

	public AbstractReportPanel createTablePanel() {
		controller = new CategoryPanelController(this);
		return controller;
	}

}
