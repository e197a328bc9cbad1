/*
 * Edits one Category through two text fields and a type combo. User edits call setEditing on the
 * owner, while setCategory fills the fields with the loading flag raised so its own changes are
 * not reported. getCategory and refresh copy the trimmed field values and the combo index back
 * into the held category object and return that same object.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Form of one accounting category: name, description and whether it is income or expense. Edits
 * mark the owning tab as needing a save.
 */
public class CategoryEditor extends FormPanelBuilder implements DocumentListener, ActionListener
{
    private ContextMenuTextField nameField = new ContextMenuTextField();
    private ContextMenuTextField descriptionField = new ContextMenuTextField();
    /**
     * The combo index doubles as the category type value: setCategory selects by type, and refresh
     * stores the index.
     */
    private JComboBox typeBox = new JComboBox(Category.getTypes());
    /**
     * Starts as a blank Category, so refresh works before any setCategory call.
     */
    private Category category = new Category();
    private CardPanel filter;
    private InvoiceHolder owner;
    // 1 while the form is being filled from code.
    private int loading = 0;

    public CategoryEditor(CardPanel filter, InvoiceHolder owner)
    {
        super(2);
        this.filter = filter;
        this.owner = owner;
        addRowAndBreak("Name", nameField);
        addRowAndBreak("Description", descriptionField);
        addLabeledRow("Type", typeBox);
        buildPanel();
        typeBox.setEditable(false);
        nameField.getDocument().addDocumentListener(this);
        descriptionField.getDocument().addDocumentListener(this);
        typeBox.addActionListener(this);
    }

    private void edited()
    {
        if (loading == 0)
            owner.setEditing();
    }

    public void insertUpdate(DocumentEvent e)
    {
        edited();
    }

    public void removeUpdate(DocumentEvent e)
    {
        edited();
    }

    public void changedUpdate(DocumentEvent e)
    {
        edited();
    }

    public void actionPerformed(ActionEvent e)
    {
        edited();
    }

    public void setCategory(Category category)
    {
        this.category = category;
        // Raised before the fields are filled, because setText fires document events that would
        // otherwise mark the tab as edited.
        loading = 1;
        try
        {
            nameField.setText(category.getName());
            descriptionField.setText(category.getDescription());
            // A type that isCategoryType rejects falls back to the expense type, so
            // setSelectedIndex gets a valid index.
            typeBox.setSelectedIndex(Category.isCategoryType(category.getType()) ? category.getType() : Category.EXPENSE_TYPE);
            // The predefined late fee category keeps its name.
            nameField.setEditable(!"Late Fee".equals(category.getName()));
        }
        finally
        {
            // Reset in finally, so an exception while filling cannot leave later user edits
            // unreported.
            loading = 0;
        }
    }

    public Category getCategory()
    {
        return refresh();
    }

    /**
     * Copies the form into the category and returns it.
     */
    public Category refresh()
    {
        category.setName(nameField.getText().trim());
        category.setDescription(descriptionField.getText().trim());
        category.setType(typeBox.getSelectedIndex());
        return category;
    }
}
