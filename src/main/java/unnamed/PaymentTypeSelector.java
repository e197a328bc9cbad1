/*
 * Shows a non-editable combo of accounts, with a flat add button to its right. The button's only
 * listener is this panel: it opens a new-account dialog, saves any account that has at least one
 * non-blank field, reloads the choices and selects the new account. Every listener method here
 * attaches to the combo, not the button, so callers hear about selections, including the one made
 * after a save.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PaymentTypeSelector extends JPanel implements ActionListener
{
    private int selectedId = 0;
    private JComboBox combo = new JComboBox();
    private JButton addButton;

    public PaymentTypeSelector()
    {
        this(0);
    }
    public PaymentTypeSelector(int selectedId)
    {
        this.selectedId = selectedId;
        combo.setRenderer(new DisplayNameRenderer());
        combo.setEditable(false);
        combo.setMaximumRowCount(25);
        // The prototype value sizes the combo from one wide string instead of measuring every
        // loaded item.
        combo.setPrototypeDisplayValue(new AddressInfo("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm"));
        setLayout(new BorderLayout(0, 0));
        addButton = new JButton(ImageCache.getIcon("icons/account.png"));
        addButton.setBorderPainted(false);
        addButton.setContentAreaFilled(false);
        addButton.setFocusPainted(false);
        add(combo);
        add(addButton, "East");

        setBackground(ColorPalette.lightBlue);

        addButton.addActionListener(this);
    }

    public JComboBox getCombo()
    {
        return combo;
    }

    public JButton getAddButton()
    {
        return addButton;
    }

    public void addActionListener(ActionListener listener)
    {
        combo.addActionListener(listener);
    }

    public void addSelectionListener(ActionListener listener)
    {
        combo.addActionListener(listener);
    }

    /**
     * Loads the accounts; choosing one refreshes the report.
     */
    public void initialize(RefreshListener listener)
    {
        reloadPaymentTypes();
        combo.addActionListener(listener);
    }

    public void setChangeListener(ActionListener listener)
    {
        combo.addActionListener(listener);
    }

    public void actionPerformed(ActionEvent e)
    {
        Point point = PanelFactory.getCenteredPoint();
        NewAccountDialog dialog = new NewAccountDialog(point);
        dialog.setVisible(true);
        // A dialog result of 2 ends the action before any account is built.
        if (dialog.getResult() == 2)
            return;
        AddressInfo account = dialog.buildAccount();
        dialog.dispose();

        // An account with every field blank is not saved; only the other branch writes to the
        // database.
        if (StringUtil.isBlank(account.getName()) && StringUtil.isBlank(account.getDescription())
                && StringUtil.isBlank(account.getAccountType()) && StringUtil.isBlank(account.getFinancialInstitution()))
            MessageDialogs.showMessage("There is no information to be saved. Account will not be saved.", "Account will not be saved");
        else
        {
            try
            {
                AccountDao.saveAccount(account);
                reloadPaymentTypes();
                // The combo is not editable, so this selects the new account only if the reloaded
                // list holds an equal item; otherwise the selection stays as it was.
                combo.setSelectedItem(account);
            }
            catch (ReportException2 ex)
            {
                Logger.logException(ex);
                ErrorReporter.reportExceptionWithMessage("Error saving payment Type to the database", ex);
            }
        }
    }

    public Vector reloadPaymentTypes()
    {
        // When AppFlags.enabled is set, an empty vector is returned and the combo keeps its
        // current model; otherwise the model is replaced by the choices for selectedId.
        if (AppFlags.enabled)
            return new Vector();

        Vector paymentTypes = new Vector();
        if (!AppFlags.enabled)
            paymentTypes = FilterChoices.getInstance().getFilterChoices(selectedId);
        combo.setModel(new DefaultComboBoxModel(paymentTypes));
        return paymentTypes;
    }

    public AddressInfo getSelectedAccount()
    {
        return (AddressInfo) combo.getSelectedItem();
    }

    public int getSelectedId()
    {
        AddressInfo account = (AddressInfo) combo.getSelectedItem();
        // -1 stands for no selection.
        return account == null ? -1 : account.getId();
    }

    public void selectById(int id)
    {
        // Selects the first account with a matching id; with no match the selection is left
        // unchanged. Every item must be an AddressInfo.
        for (int i = 0; i < combo.getItemCount(); ++i)
        {
            AddressInfo account = (AddressInfo) combo.getItemAt(i);
            if (account.getId() == id)
            {
                combo.setSelectedIndex(i);
                return;
            }
        }
    }
}
