/*
 * Labels ContactInfo items with the business name for mode 1 and the person name otherwise, using
 * a single space for a null item or a blank name.
 */
package unnamed;

public class EntryLabelRenderer extends LabelListCellRenderer {

   public String getLabel(Object value) {
      ContactInfo info = (ContactInfo) value;
      if (info == null)
         return " ";
      if (info.getMode() == 1) {
         return info.getBusinessName();
      }
      // must be an individual
      String name = info.getPersonName();
      if (StringUtil.isBlank(name)) {
         return " ";
      }
      return name;
   }
}
