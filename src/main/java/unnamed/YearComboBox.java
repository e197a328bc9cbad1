/*
 * Offers the 131 years from 1970 to 2100 inclusive, showing 15 at a time; getYear reads the
 * selection back through its text form.
 */
package unnamed;

public class YearComboBox extends OpaqueComboBox {

	public YearComboBox() {
                for (int ii=1970; ii<= 2100; ii++)
                    addItem(new Integer(ii));
                setMaximumRowCount(15);
	}
        public void setYear(int year) {
            setSelectedItem(new Integer(year));
        }
        public int getYear() {
            return Integer.parseInt(getSelectedItem().toString());
        }
}
