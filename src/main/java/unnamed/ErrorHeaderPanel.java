package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The white logo strip at the top of the error report dialog.
 */
class ErrorHeaderPanel extends JPanel {
  final ErrorReportDialog dialog;

  ErrorHeaderPanel(ErrorReportDialog dialog, LayoutManager layout) {
    // The layout is chosen by the dialog that builds this header.
    super(layout);
    this.dialog = dialog;
  }
}
