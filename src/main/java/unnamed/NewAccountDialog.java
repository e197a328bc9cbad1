/*
 * Collects four text fields for a new account in a dialog and returns them trimmed as an
 * AddressInfo.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * Dialog that asks for a new account's name, description, number and financial institution.
 */
public class NewAccountDialog extends SaveCancelDialog
{
    // Created in createContentPanel, which the super constructor calls; no initializers here.
    private ContextMenuTextField nameField;
    private ContextMenuTextField descriptionField;
    private ContextMenuTextField numberField;
    private ContextMenuTextField institutionField;

    public NewAccountDialog(Point location)
    {
        super(null);
        setSize(360, 175);
        // Centres the dialog on the given point: a point at 500,400 gives a top-left corner of
        // 320,313, since 175/2 truncates to 87.
        setLocation(location.x - getWidth() / 2, location.y - getHeight() / 2);
    }

    @Override
    public String getTitle2()
    {
        return "New Account";
    }

    @Override
    public JPanel createContentPanel()
    {
        nameField = new ContextMenuTextField();
        descriptionField = new ContextMenuTextField();
        numberField = new ContextMenuTextField();
        institutionField = new ContextMenuTextField();
        // Columns: labels right-aligned and at least 60 pixels wide, a 4-pixel gap, a 200-pixel
        // field, and a filler that takes any extra width. The row spec is empty because the
        // builder adds a row for each append.
        FormLayout layout = new FormLayout("right:max(60px;p), 4px, 200px, 10px:grow", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append("Account Name", nameField);
        builder.append("Description", descriptionField);
        builder.append("Account Number", numberField);
        builder.append("Financial Institution", institutionField);
        return builder.getPanel();
    }

    public AddressInfo buildAccount()
    {
        // Each value is trimmed, so a field of spaces gives an empty string.
        return new AddressInfo(nameField.getText().trim(), descriptionField.getText().trim(),
                numberField.getText().trim(), institutionField.getText().trim());
    }
}
