package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * The To Do list card: the table of to-do entries with view, new and delete buttons.
 */
public class ToDoListPanel extends JPanel implements ActionListener {

    private ToDoTablePanel table = new ToDoTablePanel();
    private ToDoWorkArea controller;
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton();

    public ToDoListPanel(ToDoWorkArea controller) {
        this.controller = controller;
        table.setOwner(this);
        // Multiple selection lets deleteSelected remove several entries in one go.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setLayout(new BorderLayout());
        add(table);

        ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
        ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
        ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
        Vector buttons = new Vector();
        buttons.add(viewButton);
        buttons.add(newButton);
        buttons.add(deleteButton);
        add(PanelFactory.createButtonPanel(buttons), BorderLayout.EAST);
        viewButton.addActionListener(this);
        newButton.addActionListener(this);
        deleteButton.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == viewButton) {
            controller.clearEntries();
        } else if (source == newButton) {
            controller.selectCard("ToDoEntry");
            controller.addEntry();
        } else if (source == deleteButton) {
            deleteSelected();
        }
    }

    public void refresh() {
        // While AppFlags.enabled is set, refresh does nothing, so the table is not reloaded, not
        // even after a delete.
        if (AppFlags.enabled)
            return;
        table.restorePreferences();
    }

    /**
     * Opens the selected entry in the entry card; false when nothing is selected.
     */
    public boolean viewSelected() {
        // A negative value means no row is selected, so nothing is loaded into the entry card.
        if (table.getSelectedRow2() < 0) {
            MessageDialogs.showMessage("You must first select which item to view", "No Item Selected");
            return false;
        }
        PriorityNote note = table.installHeaderListener();
        controller.getEntryPanel("ToDoEntry").setModel(note);
        controller.selectCard("ToDoEntry");
        return true;
    }

    void deleteSelected() {
        if (table.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        // The wording follows the selection count: one row gives "this entry", and two or more
        // give "these entries".
        String message = table.getSelectedRowCount() == 1
                ? "Are you sure you want to delete this entry ?"
                : "Are you sure you want to delete these entries ?";
        // Only an explicit No cancels; any other result of the dialog goes on with the delete.
        if (DialogOwner.confirmWarning(message) == JOptionPane.NO_OPTION)
            return;

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            // Rows are deleted one at a time. If one delete throws, the loop stops: the entries
            // before it stay deleted and the rest remain.
            int[] rows = table.getSelectedRows2();
            for (int i = 0; i < rows.length; i++)
                ToDoDao.deleteById(table.getToDoAt(rows[i]).getId());
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error could not delete item from the database", e, false);
        } finally {
            refresh();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void printList() {
        // The count comes from the table view, so the printout covers the rows as currently
        // listed; for example, three listed entries give a three-element array.
        int rows = table.getTable().getRowCount();
        PriorityNote[] notes = new PriorityNote[rows];
        for (int i = 0; i < rows; i++)
            notes[i] = table.getToDoAt(i);
        ReportPreviewer.showReport(this, ReportFiles.getFile("ToDoListPrint.xml"),
                ItemTableModelFactory.toTableModel(notes));
    }
}
