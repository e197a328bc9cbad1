/*
 * Card panel that pairs a vendor table with a vendor details panel. detailsPanel and listModel are
 * assigned only in createDataPanel and createTablePanel. setVendorList pushes the same vendor list
 * into both views, and switches to the table when blank is true. setData always throws, so records
 * are displayed through showData.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.util.Vector;

public class VendorEditor extends CardTablePanel {
	private VendorListPanel detailsPanel;
	private VendorListPanel2 listModel;

	public VendorEditor(CardPanel card) {

		super(card);

		// detailsPanel is assigned only in createDataPanel, so the superclass constructor has to
		// have called it before this line runs.
		detailsPanel.bindContext(card);
	}

	@Override
	public void setData(DatabaseRecord item) {

		throw new AppException2("1505031240pm");
	}

	@Override
	public void showData(Object item) {

		super.showData(item);

		// The item is cast to Vendor after the superclass has shown it, so only vendor objects may
		// be passed in.
		detailsPanel.setVendor((Vendor) item);
	}

	public void setVendors(Vector item) {
		// Showing a new list through this method always switches the card back to the table view.
		setVendorList(item, true);
	}

	public void setVendorList(Vector item, boolean blank) {

		listModel.setVendors(item);
		detailsPanel.setVendors(item);

		if (blank == true)
			showTable();
	}

	@Override
	public TabbedEntryPanel createDataPanel() {

		this.detailsPanel = new VendorListPanel(this, this.getContext());

		return detailsPanel;
	}

	@Override
	public AbstractReportPanel createTablePanel() {

		listModel = new VendorListPanel2(this, getContext().getName());
		return listModel;
	}

}
