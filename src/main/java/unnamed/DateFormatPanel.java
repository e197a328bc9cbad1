package unnamed;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Preferences group for the date format used throughout the program, with today's date shown in
 * the chosen format.
 */
public class DateFormatPanel extends ButtonBarForm
{
   /**
    * These are suggestions only. The box is editable, so any pattern can be saved.
    */
   private static final String[] FORMATS = { "MM/dd/yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "MM-dd-yyyy",
         "dd-MM-yyyy", "yyyy-MM-dd", "dd.MM.yyyy", "MMM d, yyyy", "d MMM yyyy" };

   // Created in initLayout, which the super constructor calls; no initializers here.
   JComboBox dateFormatBox;
   JLabel exampleLabel;

   public DateFormatPanel(PreferenceGroupPanel tablePanel)
   {
      super(tablePanel);
   }

   @Override
   public void initLayout()
   {
      dateFormatBox = new JComboBox(FORMATS);
      dateFormatBox.setEditable(true);
      exampleLabel = new JLabel();
      addLabeledRow("Date format", dateFormatBox);
      addLabeledRow("Example", exampleLabel);
      dateFormatBox.addActionListener(new ComboSelectionListener8(this));
   }

   @Override
   public void populate()
   {
      // A saved pattern that is not in FORMATS still shows, because the box is editable.
      dateFormatBox.setSelectedItem(Settings.getDateFormat());
   }

   @Override
   public void saveData() throws ReportException2
   {
      // The text in the box is stored as it is, whether typed or picked. It is not checked here.
      Settings.setValue("DateFormat", dateFormatBox.getSelectedItem().toString());
   }

   @Override
   public void addValidationListener(DelegatingActionListener3 l)
   {
      // Validation listeners receive the same selection events as the example listener.
      dateFormatBox.addActionListener(l);
   }
}
