/*
 * Exception that carries only a field name and passes it to AppException4.
 */
package unnamed;

public class SingleValueItem extends AppException4 {
	public SingleValueItem(String fieldName) {
		super(fieldName);
	}
}
