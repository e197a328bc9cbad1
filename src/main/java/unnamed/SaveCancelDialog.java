/*
 * Base for modal dialogs that show a subclass-supplied content panel above centered Save and
 * Cancel buttons. Save, Cancel and closing the window each hide the dialog and record the outcome
 * in result. Because the dialog is modal, the caller reads getResult or isCanceled after
 * setVisible(true) returns.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class SaveCancelDialog extends BaseDialog {
    JButton saveButton = new JButton();
    JButton cancelButton = new JButton();

    // 0 = not closed yet, 1 = saved, 2 = canceled
    private int result = 0;

    /**
     * Called from the constructor before a subclass's own fields are initialized, so
     * implementations must not depend on them; createContentPanel and getSaveButtonKey have the
     * same limit.
     */
    public abstract String getTitle2();

    public abstract JPanel createContentPanel();

    public SaveCancelDialog(Frame parent) {
        super(parent);

        setTitle(getTitle2());
        setModal(true);
        getContentPane().setLayout(new BorderLayout());
        setSize(248, 94);
        setVisible(false);

        ButtonIcons.initButton(saveButton, getSaveButtonKey());
        ButtonIcons.initButton(cancelButton, "dialogs/cancel");

        // The two growing outer columns center the pair of 65px buttons; the middle 23px row holds
        // them between 4dlu margins.
        FormLayout layout = new FormLayout("4dlu:grow, right:65px, 4dlu, left:65px, 4dlu:grow", "4dlu, 23px, 4dlu");
        PanelBuilder panelBuilder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();

        // cc.xy takes column then row, so Save sits in column 2 and Cancel in column 4, both on
        // row 2.
        panelBuilder.add(saveButton, cc.xy(2, 2));
        panelBuilder.add(cancelButton, cc.xy(4, 2));

        JPanel buttonPanel = panelBuilder.getPanel();
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(createContentPanel(), BorderLayout.CENTER);

        // add the listeners
        addWindowListener(new OwnerWindowListener(this));
        ActionDispatcher2 disp = new ActionDispatcher2(this);
        saveButton.addActionListener(disp);
        cancelButton.addActionListener(disp);
    }

    /**
     * Overridable key that initButton uses for the Save button; read during construction.
     */
    public String getSaveButtonKey() {
        return "dialogs/save";
    }

    /**
     * Return the result
     */
    public int getResult() {
        return result;
    }

    /**
     * Return true if the modal display was canceled
     */
    public boolean isCanceled() {
        // True after the Cancel button or a window close; false while the dialog is still open (0)
        // or after Save (1).
        return result == 2;
    }

    /**
     * window closing input
     */
    public void onWindowClosing(WindowEvent event) {
        // Closing the window counts as a cancel, so result becomes 2.
        result = 2;
        setVisible(false);
    }

    /**
     * cancel button input
     */
    public void onCancel(ActionEvent event) {
        try {
            result = 2;
            setVisible(false);
        } catch (Exception ex) {

        }
    }

    /**
     * save button input
     */
    public void onSave(ActionEvent event) {
        try {
            result = 1;
            setVisible(false);
        } catch (Exception ex) {

        }
    }

}
