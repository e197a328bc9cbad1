/*
 * Dialog for editing an AccountEntry's description and amount, plus its date when isDateShown
 * returns true. setEntry must be called before show, which copies the entry's values into the
 * fields; getEntry writes the field values back into the same object. createContentPanel creates
 * the fields, so it has to run before show or getEntry touch them.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class ItemEntryDialog2 extends SaveCancelDialog
{
    protected ContextMenuTextField descriptionField;
    protected CurrencyField amountField;
    protected DatePickerField dateField;

    private AccountEntry entry;

    public String getSaveButtonKey()
    {
        return "dialogs/ok";
    }

    public ItemEntryDialog2()
    {
        super( null );
        // The height depends on isDateShown: 125 with the date row and 100 without. The dialog is
        // then centred on the screen using its final size.
        if (isDateShown())
            setSize(350, 125);
       else
            setSize( 350, 100 );

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation( dim.width/2 - getWidth()/2, dim.height/2 - getHeight()/2 );
    }

    public String getTitle2()
    {
        return "Item Entry";
    }

    public JPanel createContentPanel()
    {
        FormLayout layout = new FormLayout(
                                "right:max(60px;p), 4px, 135px, 10px:grow",
                                "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();

        descriptionField = new ContextMenuTextField();
        amountField = new CurrencyField();
        dateField = new DatePickerField();

        if (isDateShown())
            builder.append("Date", dateField);
        builder.append("Description", descriptionField, 2);
        builder.append("Amount", amountField);

        return builder.getPanel();
    }

    //to be overridden in a child class and set to true to allow date to be entered.
    public boolean isDateShown()
    {
        return false;
    }

    public void setEntry(AccountEntry entry)
    {
        this.entry = entry;
    }

    public AccountEntry getEntry()
    {
        // The date is written back even when the date row is hidden. show loaded the entry's own
        // date into that field, so the round trip keeps the date unchanged.
        entry.setDate( dateField.getDate() );
        entry.setDescription( descriptionField.getText() );
        entry.setAmount( amountField.getText() );
        return entry;
    }

    public void show()
    {
        dateField.setDate(entry.getDate());
        descriptionField.setText(entry.getDescription());
        amountField.setText(entry.getAmountText());

        super.show();
    }
}
