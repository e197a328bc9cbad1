/*
 * Fixes the four column headings of a ReportTableModel whose rows are strings describing accounts.
 */
package unnamed;

public class AccountTableModel2 extends ReportTableModel {

	
	public AccountTableModel2(String[][] data) {
		super(data);
	}

	@Override
	public String[] getColumnNames() {
		return new String[] {"Name",  "Description",  "Type of Account", "Financial Institution"};
	}

}
