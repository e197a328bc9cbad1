/*
 * Report table model for string rows under name, address, phone and e-mail headings.
 */
package unnamed;

public class ContactAddressTable extends ReportTableModel
{
	public ContactAddressTable( String[][] data )
	{
		super( data );
	}

	@Override
	public String[] getColumnNames()
	{
		return new String[]{ "Name", "Address", "Phone", "E-mail" } 
		;
	}
}
