package unnamed;

import com.drarara.data.Vendor;

/**
 * Shows a vendor by its name; a blank entry keeps full row height.
 */
public class VendorRenderer extends LabelListCellRenderer {

	public String getLabel(Object value) {
		// Null and a blank name both give a single space, so the row keeps its height.
		if (value == null)
			return " ";
		String name = ((Vendor) value).getName();
		return StringUtil.isBlank(name) ? " " : name;
	}
}
