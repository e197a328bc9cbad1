/*
 * Modal login dialog with username and password fields and Cancel and Login buttons, laid out with
 * a JGoodies DefaultFormBuilder. Both buttons share one DualButtonListener2, and window closing
 * goes to a WindowCloseAdapter2. confirmLogin only hides the dialog so the caller can read
 * getUsername and getPassword. cancelLogin clears both fields first, so the caller then reads
 * empty strings.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

public class LoginDialog extends BaseDialog {
  JButton loginButton = new JButton("Login");
  JButton cancelButton = new JButton("Cancel");
  private ContextMenuTextField usernameField = new ContextMenuTextField();
  private JPasswordField passwordField = new JPasswordField();

  public LoginDialog(Frame owner) {
    super(null);
    setTitle("Login");
    // Column 1 holds the labels; each field spans 3 columns starting at column 3, covering both
    // 65px button columns and the gap between them.
    FormLayout layout = new FormLayout("right:max(50dlu;p), 4px, 65px, 4px, 65px, 4px", "");

    DefaultFormBuilder builder = new DefaultFormBuilder(layout);

    builder.setDefaultDialogBorder();
    ButtonIcons.initButton(this.cancelButton, "dialogs/cancel");
    ButtonIcons.initButton(this.loginButton, "dialogs/login");
    builder.append("Username", this.usernameField, 3);

    builder.nextLine();
    builder.append("Password", this.passwordField, 3);
    // The empty JLabel fills the label column, so the two buttons line up under the fields.
    builder.append(new JLabel(), this.cancelButton, this.loginButton);

    getContentPane().setLayout(new BorderLayout(0, 0));
    getContentPane().add(builder.getPanel());
    setSize(275, 100);
    PanelFactory.centerComponent(this);

    setModal(true);
    addWindowListener(new WindowCloseAdapter2(this));
    DualButtonListener2 listener = new DualButtonListener2(this);
    this.loginButton.addActionListener(listener);
    this.cancelButton.addActionListener(listener);
  }

  public String getUsername() {
    return this.usernameField.getText();
  }

  public String getPassword() {
    // getPassword returns a char array, which is turned into a String here.
    return String.valueOf(this.passwordField.getPassword());
  }

  void confirmLogin() {
    setVisible(false);
  }

  void cancelLogin() {
    this.usernameField.setText("");
    this.passwordField.setText("");
    setVisible(false);
  }
}
