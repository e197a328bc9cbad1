package unnamed;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class DialogOwner {

    private static JFrame owner;

    public static void setOwner(JFrame frame) {
        owner = frame;
    }
    
    /**
     * Returns 0 for OK, and 1 for CANCEL or if the dialog is closed without a choice.
     */
    public static int confirmWarning(String prompt) {
        Object[] buttons = {"OK", "CANCEL"};
        int result = JOptionPane.showOptionDialog(owner,
                prompt,
                "Warning",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                buttons,
                buttons[0]);
        return result == JOptionPane.CLOSED_OPTION ? 1 : result;
    }
}
