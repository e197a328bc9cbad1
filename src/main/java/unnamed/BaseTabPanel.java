package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Base for tabs that pair a single-selection table with a column of buttons; subclasses supply the
 * table and button choices.
 */
public abstract class BaseTabPanel extends JPanel {
    JButton viewButton = new JButton();

    JButton newButton = new JButton();

    JButton deleteButton = new JButton();

    private String title;

    private SortableTablePanel table;

    /**
     * Used to ensure that the panel is not built twice.
     */
    private boolean built = false;

    public BaseTabPanel(String title) {
        this.title = title;
    }

    /**
     * Code the view button was pressed.
     */
    public void viewClicked() {
        onViewSelected();
    }

    /**
     * Code that is run when the new button is clicked.
     */
    public void newClicked() {
        onNewItem();
    }

    /**
     * Code that is run when the delete button is clicked.
     */
    public void deleteClicked() {
        onDeleteSelected();
    }

    void onView() {
        viewClicked();
    }

    void onNew() {
        newClicked();
    }

    void onDelete() {
        deleteClicked();
    }

    /**
     * View, new and delete actions of tabs whose table lists a tenant's items.
     */
    public void onViewSelected() {
    }

    public void onNewItem() {
    }

    public void onDeleteSelected() {
    }

    /**
     * Hooks of report list tabs.
     */
    public void onOpen() {
    }

    public void onSelect() {
    }

    public void onClose() {
    }

    /**
     * Returns the table shown at the center of this tab.
     */
    public SortableTablePanel createTable() {
        return getSortableTablePanel();
    }

    /**
     * The table of a report list tab; tabs of other kinds supply getModel instead.
     */
    public SortableTablePanel getSortableTablePanel() {
        return getModel();
    }

    public SortableTablePanel getModel() {
        throw new AppException2("A tab must supply its table");
    }

    public SortableTablePanel getTablePanel() {
        return getSortableTablePanel();
    }

    public SortableTablePanel getTable() {
        return getSortableTablePanel();
    }

    /**
     * Puts the tab's saved filter choices back; tabs without filters have none.
     */
    public void restoreFilters() {
    }

    public Color getPanelBackground() {
        return getPanelColor();
    }

    public String getTitle() {
        return title;
    }

    /**
     * .Create North Panel
     * <p>
     * Creates panel that will be added to top of tab.
     * @return Panel to add at top of this tab.
     */
    public JPanel createNorthPanel() {
        return null;
    }

    /**
     * .Create Layout
     * <p>
     * Creates this panels layout so it can be used by subclasses of this panel.
     * @return the layout of this panel.
     */
    public FormLayout createFormLayout() {
        // Column 1 holds the table and column 3 the button panel; columns 2 and 4 are spacing.
        FormLayout panelLayout = new FormLayout("615px, 1px, center:72px, 8px", // columns
                "fill:50px:grow");

        return panelLayout;
    }

    /**
     * .Build Panel
     * <p>
     * Used to build the panel. Only call once.
     */
    public void buildPanel() {
        // A second build would add a second table and button panel and register each listener
        // twice.
        if (built) {
            throw new AppException2("0805030533pm");
        }

        built = true;

        FormLayout panelLayout = createFormLayout();
        PanelBuilder builder = new PanelBuilder(panelLayout);
        CellConstraints cc = new CellConstraints();

        // Add table in center already built and ready.
        table = createTable();
        // Only one row can be selected, so actions apply to a single item.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setScrollPolicy(22);

        // Add table to panel.
        builder.add(table, cc.xy(1, 1));

        // Create vector to build buttons in button panel.
        Vector buttons = new Vector();

        // Add new button to button vector.
        if (hasNewButton()) {
            ButtonIcons.initButton(newButton, getNewButtonCommand());
            buttons.add(newButton);
        }

        // Add view button to button vector.
        if (hasViewButton()) {
            ButtonIcons.initButton(viewButton, getViewButtonCommand());
            buttons.add(viewButton);
        }

        // Add delete button to button vector.
        if (hasDeleteButton()) {
            ButtonIcons.initButton(deleteButton, getDeleteButtonCommand());
            buttons.add(deleteButton);
        }

        // Add any extra buttons specified by subclasses.
        if (hasExtraButtons()) {
            // When hasExtraButtons is true, createExtraButtons must return non-null, since the
            // default null would fail in the loop.
            JButton[] extraButtons = createExtraButtons();

            for (int i = 0; i < extraButtons.length; i++) {
                // An extra button's action command also chooses its icon, so it must be set before
                // this call.
                ButtonIcons.initButton(extraButtons[i], extraButtons[i].getActionCommand());
                buttons.add(extraButtons[i]);
            }
        }

        // Build button panel using buttons just added.
        JPanel buttonPanel = PanelFactory.createLargeButtonPanel(buttons);
        builder.add(buttonPanel, cc.xy(3, 1));

        setLayout(new BorderLayout(0, 0));

        JPanel panel = builder.getPanel();
        panel.setBackground(getPanelColor());
        add(panel);

        // Overriding createNorthPanel with a non-null panel adds a header strip above the table.
        JPanel northPanel = createNorthPanel();

        if (northPanel != null) {
            northPanel.setBackground(getPanelColor());
            add(northPanel, BorderLayout.NORTH);
        }

        // Only the three standard buttons get this listener; extra buttons must wire their own.
        ActionListener listener = new DialogActionListener(this);

        viewButton.addActionListener(listener);
        newButton.addActionListener(listener);
        deleteButton.addActionListener(listener);
    }

    /**
     * .Create Extra Buttons
     * <p>
     * Creates extra buttons that may appear on this panel.
     * @return just return null for nothing.
     */
    public JButton[] createExtraButtons() {
        return null;
    }

    /**
     * .Has Extra Buttons
     * <p>
     * Returns true to have extra buttons.
     */
    public boolean hasExtraButtons() {
        return false;
    }

    /**
     * .Get Panel Color
     * <p>
     * Returns the Color of this panel.
     */
    public Color getPanelColor() {
        return ColorPalette.mediumBlue;
    }

    public String getNewButtonCommand() {
        return "tabbedPanel/newTabbedButton";
    }

    public String getViewButtonCommand() {
        return "tabbedPanel/viewTabbedButton";
    }

    public String getDeleteButtonCommand() {
        return "tabbedPanel/deleteTabbedButton";
    }

    public boolean hasNewButton() {
        return true;
    }

    public boolean hasViewButton() {
        return true;
    }

    public boolean hasDeleteButton() {
        return true;
    }

    /**
     * The table exists only after buildPanel, so calling this earlier fails.
     */
    public void refreshTable() {
        table.restorePreferences();
    }
}
