/*
 * A report table model whose five column headers are fixed: name, building, suite number, home
 * phone and e-mail.
 */
package unnamed;

public class ColumnNamedTableModel extends ReportTableModel
{
	public ColumnNamedTableModel(String [][] data)
	{
		super(data);
	}
	
	public String [] getColumnNames()
	{
		return new String[]{
			"Name",
			"Building",
			"Suite#",
			"Home Phone",
			"E-mail"
		};
	}
	
}
