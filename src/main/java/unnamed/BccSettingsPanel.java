/*
 * Edits the Bcc email settings. initLayout builds a checkbox and a text field, populate loads them
 * from the "Email.bcc.enable" and "Email.bcc" settings, and saveData writes them back. Both fields
 * stay null until initLayout runs, so it must come before the other methods.
 */
package unnamed;

import javax.swing.JCheckBox;

public class BccSettingsPanel extends ButtonBarForm {
   private ContextMenuTextField bccField;
   private JCheckBox enableCheckBox;

   public BccSettingsPanel(PreferenceGroupPanel owner) {
      super(owner);
   }

   @Override
   public void initLayout() {
      bccField = new ContextMenuTextField();
      enableCheckBox = new JCheckBox();
      enableCheckBox.setBackground(ColorPalette.lightBlue);
      addBlankLine();
      addCommentRow("Enable Bcc", enableCheckBox);
      nextLine();
      addBlankLine();
      addBlankLine();
      addRowAndBreak("Bcc", bccField);
      addBlankLine();
      addBlankLine();
   }

   @Override
   public void populate() {
      loadText("Email.bcc", bccField);
      loadCheckBox("Email.bcc.enable", enableCheckBox);
   }

   @Override
   public void saveData() throws ReportException2 {
      // Surrounding whitespace is trimmed before the address is stored.
      Settings.setValue("Email.bcc", bccField.getText().trim());
      Settings.setBoolean("Email.bcc.enable", enableCheckBox.isSelected());
   }

   @Override
   public void addChangeListener(DocumentChangeListener2 changeNotifier) {
      // Only edits to the address text report a change; checkbox clicks go to the validation
      // listener instead.
      bccField.getDocument().addDocumentListener(changeNotifier);
   }

   @Override
   public void addValidationListener(DelegatingActionListener3 listener) {
      enableCheckBox.addActionListener(listener);
   }
}
