/*
 * Editable combo box that lists a blank entry followed by countries loaded by ValueListLoader,
 * showing up to 15 rows before scrolling.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class OwnerComboBox extends EditableComboBox {

    public OwnerComboBox() {
         setMaximumRowCount(15);
    }

     public OwnerComboBox(Object[] o) {
         super(o);
         setMaximumRowCount(15);
     }

     public void refreshItems()throws ReportException2 {
         super.resetCaretPosition();
         // With AppFlags.enabled the list is left as it was, and only the caret reset runs.
         if(AppFlags.enabled){
             return;
         }
         Vector types = new Vector();
         // The leading empty string gives an empty choice ahead of the countries.
         types.add("");
         Vector countries = ValueListLoader.loadCountries();
         types.addAll(countries);
         setModel(new DefaultComboBoxModel(types));
     }
}
