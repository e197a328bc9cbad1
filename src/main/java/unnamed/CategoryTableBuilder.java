/*
 * Turns every stored category into a three-column row of name, description and type text and wraps
 * the rows in a table model; with no categories the model has no rows.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import javax.swing.table.TableModel;

public class CategoryTableBuilder 
{
	public CategoryTableBuilder()
	{
	}
	
	public static TableModel buildTableModel()
	{
		Category categories[] = CategoryDao.getAllCategories();
		String data[][] = new String[categories.length][];
		for(int i = 0; i < categories.length; i++)
		{
			data[i] = new String[3];
			data[i][0] = categories[i].getName();
			data[i][1] = categories[i].getDescription();
			data[i][2] = categories[i].getTypeString();
		}
		return new PaymentTypeTableModel(data);
	}

}
