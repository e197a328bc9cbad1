/*
 * Report table model for string rows under seven contact headings, from name to e-mail.
 */
package unnamed;

public class ContactTable extends ReportTableModel
{
	public ContactTable( String[][] data )
	{
		super( data );
	}

	@Override
	public String[] getColumnNames()
	{
		return new String[] {"Name", "Contact", "Address", "City", "State", "Phone", "Email"};
	}
}
