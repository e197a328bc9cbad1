/*
 * Collects the settings for a scheduled entry in a save/cancel dialog: start date, frequency,
 * advance notice and, for receipts, a description. createContentPanel creates the fields, the
 * constructor lays them out, and onSave blocks saving until a start date and a frequency are
 * chosen. The remaining getters read the fields, several of them under other names.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.JPanel;

public class ScheduleDialog extends SaveCancelDialog {
   private DatePickerField startDatePicker;
   private ItemComboBox frequencyBox;
   private ChoiceComboBox advanceNoticeBox;
   private ContextMenuTextField descriptionField;
   private JPanel panel;

   public ScheduleDialog(String name, boolean isReceipt) {
      // Starts with an empty description.
      this(name, "", isReceipt);
   }

   public ScheduleDialog(String title, String descr) {
      // Defaults to receipt mode, which shows the description row.
      this(title, descr, true);
   }

   public ScheduleDialog(String title, String description, boolean isReceipt) {
      super(null);
      descriptionField.setText(description);
      descriptionField.requestFocus();
      descriptionField.selectAll();

      // Height is 100 for receipts and 75 otherwise, plus 20 on a Mac, so a receipt dialog on a
      // Mac is 675 by 120.
      setSize(675, (isReceipt ? 100 : 75) + (LookAndFeels.isMac() ? 20 : 0));
      setLocation(PanelFactory.getCenteredPoint());
      final FormPanelBuilder builder = new FormPanelBuilder(4);

      // Only receipts show a description row; otherwise the field still holds the text passed in.
      if (isReceipt)
         builder.addRowAndBreak("Description", descriptionField);

      builder.addNarrowRow("Start Date", startDatePicker);
      builder.addLabeledRow("Frequency", frequencyBox);
      builder.addLabeledRow("Advance Notice", advanceNoticeBox);
      builder.buildPanel();
      panel.add(builder);
      setTitle(title);
   }

   @Override
   public String getSaveButtonKey() {
      return "dialogs/schedule";
   }

   @Override
   public String getTitle2() {
      return getTitle();
   }

   @Override
   public JPanel createContentPanel() {
      this.startDatePicker = new DatePickerField();
      this.frequencyBox = new ItemComboBox();
      this.advanceNoticeBox = new ChoiceComboBox();
      this.descriptionField = new ContextMenuTextField();
      this.panel = new JPanel(new BorderLayout(0, 0));
      return panel;
   }

   @Override
   public void onSave(ActionEvent e) {
      if (!validateFields()) {
         MessageDialogs.showMessage(
            "All fields must be set to create a scheduled entry", "Validation Error");
         return;
      }
      super.onSave(e);
   }

   private boolean validateFields() {
      // A date before the minimum date counts as unset.
      if (DateUtil.isBeforeMinDate(startDatePicker.getDate())) {
         return false;
      }

      // An index of 0 or no selection at all (-1) fails validation, so the choice must come after
      // the first entry.
      if (frequencyBox.getSelectedIndex() < 1) {
         return false;
      }

      return true;
   }

   public Date getStartDate() {
      return startDatePicker.getDate();
   }

   public String getFrequency() {
      return frequencyBox.getSelectedValue();
   }

   public int getAdvanceNotice() {
      return advanceNoticeBox.getChosenIndex();
   }

   public String getDescription() {
      return descriptionField.getText();
   }

   /** The frequency name, e.g. "Monthly". */
   public String getScheduleName() {
      return getFrequency();
   }

   public String getNotes() {
      // The notes also return the frequency value.
      return getFrequency();
   }

   /** Days of advance notice. */
   public int getCount() {
      return getAdvanceNotice();
   }

   public int getMaxRows() {
      return getAdvanceNotice();
   }

   /** The last date suggested so far: none yet for a new schedule, so the start date is the first. */
   public Date getEndDate() {
      return DateUtil.getMinDate();
   }
}
