/*
 * Offers the payment types from PaymentTypeDao in a read-only combo, with an icon button beside it
 * that asks for a new type, saves it, reloads the list and selects the new entry. Selection is
 * read and set by id, since reloadItems replaces the whole model.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Combo of payment types (cash, check, ...) with a button that adds a new payment type.
 */
public class PaymentTypeComboPanel extends JPanel implements ActionListener
{
    private JComboBox typeComboBox = new JComboBox();
    private JButton editButton;

    public PaymentTypeComboPanel()
    {
        typeComboBox.setEditable(false);
        typeComboBox.setMaximumRowCount(15);
        editButton = new JButton(ImageCache.getIcon("icons/account.png"));
        // The button is drawn as a bare icon, with no border, fill or focus ring.
        editButton.setBorderPainted(false);
        editButton.setContentAreaFilled(false);
        editButton.setFocusPainted(false);
        setLayout(new BorderLayout(0, 0));
        // Added without a constraint, the combo takes the centre of the BorderLayout and
        // stretches, leaving the button its own width on the east.
        add(typeComboBox);
        add(editButton, BorderLayout.EAST);
        setBackground(ColorPalette.lightBlue);
        editButton.addActionListener(this);
    }

    public JComboBox getTypeComboBox()
    {
        return typeComboBox;
    }

    public JButton getEditButton()
    {
        return editButton;
    }

    public void reloadItems() throws ReportException2
    {
        Vector types = PaymentTypeDao.findAll();
        // A new DefaultComboBoxModel built from a non-empty vector selects its first item, so the
        // prior selection is not kept.
        typeComboBox.setModel(new DefaultComboBoxModel(types));
    }

    public int getSelectedTypeId()
    {
        PaymentType type = (PaymentType) typeComboBox.getSelectedItem();
        // Returns -1 when nothing is selected, as with an empty list.
        return type == null ? -1 : type.getId();
    }

    public void selectTypeById(int id)
    {
        // If no item has this id, the selection stays as it was.
        for (int i = 0; i < typeComboBox.getItemCount(); i++)
        {
            PaymentType type = (PaymentType) typeComboBox.getItemAt(i);
            if (type.getId() == id)
            {
                typeComboBox.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Asks for the name and description of a new payment type, saves it and selects it.
     */
    public void actionPerformed(ActionEvent e)
    {
        JTextField nameField = new JTextField(20);
        JTextField descriptionField = new JTextField(20);
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLabel("Name"));
        fields.add(nameField);
        fields.add(new JLabel("Description"));
        fields.add(descriptionField);
        int answer = JOptionPane.showConfirmDialog(this, fields, "New Payment Type",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel, or closing the dialog, returns without saving.
        if (answer != JOptionPane.OK_OPTION)
            return;
        PaymentType type = new PaymentType();
        // Trimmed, so text of only spaces counts as blank in isEmpty.
        type.setName(nameField.getText().trim());
        type.setDescription(descriptionField.getText().trim());
        if (type.isEmpty())
        {
            MessageDialogs.showMessage("There is no information to be saved. Payment type will not be saved.",
                    "Payment type will not be saved");
            return;
        }
        try
        {
            PaymentTypeDao.save(type);
            reloadItems();
            // Selects by the id the type holds after save, looked up in the freshly loaded list.
            selectTypeById(type.getId());
        }
        catch (ReportException2 ex)
        {
            // If the save or the reload fails, the error is logged and reported, and no type is
            // selected anew.
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error saving payment Type to the database", ex);
        }
    }
}
