/*
 * Editable combo box of contact types from ContactRepository, headed by a blank entry and showing
 * up to 15 rows before scrolling.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class PropertyComboBox extends EditableComboBox {

    public PropertyComboBox() {
         setMaximumRowCount(15);
    }

     public PropertyComboBox(Object[] o) {
         super(o);
         setMaximumRowCount(15);
     }

     public void refreshItems()throws ReportException2 {
         super.resetCaretPosition();
         // With AppFlags.enabled the items stay unchanged; otherwise the model is replaced as a
         // whole rather than appended to.
         if(AppFlags.enabled){
             return;
         }
         Vector types = new Vector();
         types.add("");
         types.addAll(ContactRepository.getContactTypes());
         setModel(new DefaultComboBoxModel(types));
     }
}
