/*
 * Base panel that places a contacts table between a top panel from the subclass and a bottom row
 * holding a title label, an extra component and one action button. Subclasses supply the rows, the
 * button's label and setup, and its handling. The type combo box offers contacts, tenants, vendors
 * and landlords. It is not added to the layout here, so a subclass places it through getTypeCombo.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A list of contacts of the chosen type with one action button (import or export).
 */
public abstract class EntityListPanel extends JPanel {

    ContactsImportPanel table;
    private OpaqueComboBox typeCombo = new OpaqueComboBox(new String[] {"Contacts", "Tenants", "Vendors", "Landlords"});
    private JButton actionButton = new JButton();

    public abstract String getButtonLabel();

    public abstract JComponent createExtraComponent();

    public abstract JPanel createTopPanel();

    public abstract void handleButtonAction(ActionEvent e);

    public abstract Object[][] getTableRows() throws ReportException2;

    public abstract void configureButton(JButton button);

    /**
     * The abstract create and configure methods run from this constructor, before the subclass's
     * own field initializers, so they must not depend on subclass fields.
     */
    public EntityListPanel() {
        setLayout(new BorderLayout(5, 5));
        setBackground(ColorPalette.lightBlue);
        table = new ContactsImportPanel(this);

        JPanel top = createTopPanel();
        top.setBackground(ColorPalette.lightBlue);
        add(top, BorderLayout.NORTH);
        add(table, BorderLayout.CENTER);

        actionButton.setText(getButtonLabel());
        configureButton(actionButton);
        actionButton.addActionListener(new BusyCursorListener(this));

        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bottom.setBackground(ColorPalette.lightBlue);
        bottom.add(new JLabel(getTitle()));
        bottom.add(createExtraComponent());
        bottom.add(actionButton);
        add(bottom, BorderLayout.SOUTH);

        typeCombo.addActionListener(new RentalActionListener(this));
    }

    /**
     * The default is empty, so the bottom row shows a blank label unless a subclass overrides
     * this.
     */
    public String getTitle() {
        return "";
    }

    /**
     * True when the listed rows depend on the chosen type.
     */
    protected boolean supportsEditing() {
        return false;
    }

    public JComboBox getTypeCombo() {
        return typeCombo;
    }

    public String getSelectedType() {
        return (String) typeCombo.getSelectedItem();
    }

    public JTable getTable() {
        return table.getTable();
    }

    /**
     * Returns the record kept in the last column of each selected row.
     */
    public Vector getSelectedValues() {
        // Reads model column 2 of each selected row, in the order getSelectedRows gives them. No
        // selection gives an empty vector.
        Vector values = new Vector();
        JTable t = table.getTable();
        int[] rows = t.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            values.add(t.getModel().getValueAt(rows[i], 2));
        }
        return values;
    }

    /**
     * Call this after construction. It refreshes the table, which the constructor only creates.
     */
    public void init() {
        table.refresh();
    }
}
