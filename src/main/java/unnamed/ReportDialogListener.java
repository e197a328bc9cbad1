package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the error report or not, depending on the button pressed in the dialog.
 */
class ReportDialogListener implements ActionListener {
    final ErrorReportDialog dialog;

    ReportDialogListener(ErrorReportDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        // Buttons are matched by identity; events from any other source are ignored.
        if (e.getSource() == dialog.sendButton)
            dialog.sendReport(e);
        else if (e.getSource() == dialog.dontSendButton)
            dialog.dontSend(e);
    }
}
