package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A GUI panel for editing the current Lease creation preferences.
 *
 */
public class LeasePreferencesPanel extends ButtonBarForm
{
   private JCheckBox accountingEntryBox;
   private JCheckBox scheduledInvoiceBox;
   private JCheckBox scheduledReceiptBox;
   private ChoiceComboBox advanceNoticeCombo;


   public LeasePreferencesPanel(PreferenceGroupPanel tablePanel)
   {
      super(tablePanel);
   }


   /**
    * Lays out the GUI for Lease Entry creation preferences.
    */
   @Override
   public void initLayout()
   {
      // The three check boxes map one to one to the Settings keys read in populate and written in
      // saveData.
      accountingEntryBox = new JCheckBox("Create a Scheduled Accounting Entry when creating a new Lease");
      scheduledInvoiceBox = new JCheckBox("Create a Scheduled Invoice when creating a new Lease");
      scheduledReceiptBox = new JCheckBox("Create a Scheduled Receipt when creating a new Lease");
      advanceNoticeCombo = new ChoiceComboBox();
      accountingEntryBox.setBackground(ColorPalette.lightBlue);
      scheduledInvoiceBox.setBackground(ColorPalette.lightBlue);
      scheduledReceiptBox.setBackground(ColorPalette.lightBlue);
      addWideRow(accountingEntryBox);
      addWideRow(scheduledInvoiceBox);
      addWideRow(scheduledReceiptBox);
      addLabeledRow("Advance Notice", (JComponent) advanceNoticeCombo);
      nextLine();
   }


   /**
    * Loads in the lease preferences from Settings and puts them in the GUI.
    */
   @Override
   public void populate()
   {
      // Keys that have never been saved default to true, so a new install creates all three
      // scheduled items.
      accountingEntryBox.setSelected(Settings.getBooleanOrTrue("Lease.create.scheduledAccountingEntry"));
      scheduledInvoiceBox.setSelected(Settings.getBooleanOrTrue("Lease.create.scheduledInvoice"));
      scheduledReceiptBox.setSelected(Settings.getBooleanOrTrue("Lease.create.scheduledReceipt"));
      // The combo index is used directly as the day count; index and number of days must stay the
      // same value.
      advanceNoticeCombo.setSelectedIndex(LeaseNoticeSettings.getAdvanceNoticeDays());
   }


   /**
    * Updates the current Lease preferences with the data in the GUI.
    *
    * @throws ReportException2 if the preferences cannot be saved
    */
   @Override
   public void saveData() throws ReportException2
   {
      Settings.setValue("Lease.create.scheduledAccountingEntry", Boolean.toString(accountingEntryBox.isSelected()));
      Settings.setValue("Lease.create.scheduledInvoice", Boolean.toString(scheduledInvoiceBox.isSelected()));
      Settings.setValue("Lease.create.scheduledReceipt", Boolean.toString(scheduledReceiptBox.isSelected()));
      // Stored as the index, matching what populate passes back to setSelectedIndex.
      Settings.setValue("Lease.create.advanceNotice", Integer.toString(advanceNoticeCombo.getSelectedIndex()));
   }


   /**
    * Makes the GUI pay attention to changes made to components on this panel
    *
    * @param l The listener that is listening for updates
    */
   @Override
   public void addValidationListener(DelegatingActionListener3 l)
   {
      accountingEntryBox.addActionListener(l);
      scheduledInvoiceBox.addActionListener(l);
      scheduledReceiptBox.addActionListener(l);
      advanceNoticeCombo.addActionListener(l);
   }

}
