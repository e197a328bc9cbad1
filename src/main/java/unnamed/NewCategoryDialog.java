/*
 * Dialog that collects a name, description and type for a new category. createContentPanel creates
 * and lays out the three fields, and buildCategory reads them into a new Category, so
 * buildCategory needs createContentPanel to have run first.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Point;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Dialog for entry of a new category. 
 */
public class NewCategoryDialog extends SaveCancelDialog
{
	private ContextMenuTextField nameField;
	private ContextMenuTextField descriptionField;
	private JComboBox typeCombo; 
	
	public NewCategoryDialog(Point location)
	{
		super(null);

		setSize(600, 135);
		setLocation(location);
	}

	public String getTitle2()
	{
		return "New Category";
	}

	public JPanel createContentPanel()
	{
		ContextMenuTextField nameField = new ContextMenuTextField();
		this.nameField = nameField;

		ContextMenuTextField field = new ContextMenuTextField();
		this.descriptionField = field;

		// The combo lists Category.getTypes(), and buildCategory stores the selected index as the
		// type, so a type is a position in that array; with nothing selected it would be -1.
		JComboBox typeCombo = new JComboBox(Category.getTypes());
		this.typeCombo = typeCombo;

		FormPanelBuilder builder = new FormPanelBuilder(4);
        builder.addNarrowRow("Name",nameField); 
        builder.nextLine();
        builder.addRowAndBreak("Description",descriptionField);
        builder.addNarrowRow("Type",typeCombo);
		
		// The type can only be chosen from the list, not typed in.
		typeCombo.setEditable(false);
		builder.buildPanel();
		return builder;
	}

	public Category buildCategory()
	{
		Category category = new Category();
		category.setName(nameField.getText());
		category.setDescription(descriptionField.getText());
		category.setType(typeCombo.getSelectedIndex());
		return category;
	}
	
}
