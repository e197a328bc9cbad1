/*
 * Static helpers that show modal JOptionPane dialogs for errors, warnings, information and
 * confirmations. Most of them use a shared parent frame set through setParentFrame. Until that
 * call the frame is null, and JOptionPane falls back to its default frame. showMessageOn and
 * showFrameMessage take their parent from the caller instead.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MessageDialogs {

private static JFrame parentFrame;

/**
 * Loaded once, when the class initializes, through ImageCache.
 */
private static final ImageIcon checkmarkIcon =
        ImageCache.getIcon("icons/checkmark.png");

public static void setParentFrame(JFrame frame)
{
  parentFrame = frame;
}

/**
 * Uses the caller's component as parent and the error icon.
 */
public static void showMessageOn(Component rootComponent, String message, String title)
{
JOptionPane.showMessageDialog(rootComponent, message, title,
                              JOptionPane.ERROR_MESSAGE);
}

/**
 * Report errors, validation errors and showMessage all use the error icon and differ only in
 * title.
 */
public static void showReportError(String message)
{
showMessage(message, "Error Generating Report");
}

public static void showMessage(String message, String title)
{
JOptionPane.showMessageDialog(parentFrame, message, title,
                              JOptionPane.ERROR_MESSAGE);
}

public static void showDatabaseError(String message)
{
JOptionPane.showMessageDialog(parentFrame, message,
                              "Error loading information from the database",
                              JOptionPane.ERROR_MESSAGE);
}

/**
 * Returns the index of the chosen button: 0 for labelOk, 1 for "Cancel", or
 * JOptionPane.CLOSED_OPTION if the dialog is closed without a choice.
 */
public static int showConfirm(String message, String title, String labelOk)
{
return showConfirmWithLabels(message, title, labelOk, "Cancel");
}

public static int showConfirmWithLabels(String message, String title, String okLabel,
                                        String cancelLabel)
{
Object[] options =
{
okLabel, cancelLabel
};

// Shows the warning icon. The first option, okLabel, is the initially selected button.
return JOptionPane.showOptionDialog(parentFrame, message, title,
                                    JOptionPane.DEFAULT_OPTION,
                                    JOptionPane.WARNING_MESSAGE, null, options,
                                    options[0]);

}

/**
 * Shown with the warning icon on the shared parent frame.
 */
public static void showParentMessage(String message, String title)
{
showFrameMessage(parentFrame, message, title);
}

public static void showMessageWithIcon(String message, String title, Icon icon)
{
JOptionPane.showMessageDialog(parentFrame, message, title,
                              JOptionPane.INFORMATION_MESSAGE, icon);
}

public static void showCheckmarkMessage(String message, String title)
{
// Shows checkmarkIcon in place of the standard icon.
JOptionPane.showMessageDialog(parentFrame, message, title, 1, checkmarkIcon);
}

public static void showFrameMessage(JFrame frame, String message, String title)
{
JOptionPane.showMessageDialog(frame, message, title,
                              JOptionPane.WARNING_MESSAGE);
}

public static void showValidationError(String message)
{
showMessage(message, "Validation Error");
}

}
