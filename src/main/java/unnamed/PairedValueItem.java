/*
 * Exception that passes a property name and value, or a value alone, to AppException4.
 */
package unnamed;

public class PairedValueItem extends AppException4 {
	public PairedValueItem(String propertyName, String value) {
		super(propertyName, value);
	}

	public PairedValueItem(String value) {
		super(value);
	}
}
